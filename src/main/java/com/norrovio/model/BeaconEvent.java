/*
 * Holds one beacon sighting: the beacon's uuid, major and minor numbers, an event string, an
 * optional distance and a timeSync string, filled through constructors or setters. Equality and
 * hashing use only uuid, minor, major and event, so two sightings of the same beacon event at
 * different distances or times compare equal.
 */
package com.norrovio.model;

public class BeaconEvent {
    /**
     * Boxed so it can be null; the four-argument constructor leaves it unset, while the
     * five-argument one boxes the given int.
     */
    private Integer distance;
    private String event;
    private int major;
    private int minor;
    private String timeSync;
    private String uuid;

    /**
     * Distance and timeSync take no part here, matching hashCode, so changing either does not move
     * this object's hash inside a hash-based collection.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BeaconEvent that = (BeaconEvent) o;
        if (this.minor != that.minor) {
            return false;
        }
        if (this.major != that.major) {
            return false;
        }
        if (this.uuid == null ? that.uuid != null : !this.uuid.equals(that.uuid)) {
            return false;
        }
        boolean z;
        if (this.event == null) {
            if (that.event == null) {
                z = true;
            } else {
                z = false;
            }
        } else {
            z = this.event.equals(that.event);
        }
        return z;
    }

    public Integer getDistance() {
        return this.distance;
    }

    public String getEvent() {
        return this.event;
    }

    public int getMajor() {
        return this.major;
    }

    public int getMinor() {
        return this.minor;
    }

    public String getTimeSync() {
        return this.timeSync;
    }

    public String getUuid() {
        return this.uuid;
    }

    /**
     * Combines the same four fields as equals in 31-based steps; with a null uuid, minor 2, major
     * 1 and a null event it gives ((0*31+2)*31+1)*31 = 1953.
     */
    @Override
    public int hashCode() {
        int i = 0;
        int hashCode;
        if (this.uuid != null) {
            hashCode = this.uuid.hashCode();
        } else {
            hashCode = 0;
        }
        int hashCode2 = ((((hashCode * 31) + this.minor) * 31) + this.major) * 31;
        if (this.event != null) {
            i = this.event.hashCode();
        }
        return hashCode2 + i;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }

    public void setTimeSync(String timeSync) {
        this.timeSync = timeSync;
    }

    /**
     * Writes the same field as setTimeSync, so whichever of the two runs last decides the stored
     * value.
     */
    public void setTimeSynch(String timeSynch) {
        this.timeSync = timeSynch;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return "BeaconEvent{uuid='" + this.uuid + '\'' + ", minor=" + this.minor + ", major=" + this.major + ", distance=" + this.distance + ", event=" + this.event + ", timeSynch='" + this.timeSync + '\'' + '}';
    }

    public BeaconEvent() {
    }

    public BeaconEvent(String uuid, int minor, int major, int distance, String event) {
        this.uuid = uuid;
        this.minor = minor;
        this.major = major;
        this.distance = Integer.valueOf(distance);
        this.event = event;
    }

    public BeaconEvent(String uuid, int minor, int major, String event) {
        this.uuid = uuid;
        this.minor = minor;
        this.major = major;
        this.event = event;
    }
}
