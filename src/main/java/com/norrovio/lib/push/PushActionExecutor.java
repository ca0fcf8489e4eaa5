/*
 * Looks up a push's upper-case type letter in a shared static registry, then either runs that
 * handler or posts a system notification. chooseAction stores the type, requires seven non-empty
 * extras, and then picks a path. URL posts a notification that may carry a deep link. IN_APP runs
 * the handler only in the foreground. ADVANCED_IN_APP runs the handler in the foreground and posts
 * a notification otherwise. NOTIFICATION posts a notification. Posting a notification creates the
 * channel, the dismiss and click broadcasts, records the push time, may attach a downloaded
 * picture, and then reports a DISPLAYED callback.
 */
package com.norrovio.lib.push;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.norrovio.lib.AmAppConfig;
import com.norrovio.lib.AmMonitor;
import com.norrovio.lib.helper.AppIcons;
import com.norrovio.lib.helper.PreferencesGateway;
import com.norrovio.lib.helper.StringTools;
import com.norrovio.lib.push.inapp.PushCallbackDto;
import com.norrovio.model.Event;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class responsible for executing action for push message.
 * For each push message (with valid payload) parameter {@link PushActionExecutor#type} is mapped to implementation of {@link PushActionHandler}
 * interface.
 * Mapping is done using {@link PushActionExecutor#actions}.
 *
 * Instance of this class should be created with {@link PushActionExecutor#PushActionExecutor(Bundle, Context)}
 * and used to process push message by calling {@link PushActionExecutor#chooseAction(String)}.
 */
public class PushActionExecutor {

    private static final String CHANNEL_PREFIX = "NORROVIO";

    /**
     * Shared by all instances and filled once in the static block at the end. Keys are upper-case
     * letters, e.g. 'u' becomes "U".
     */
    private static Map<String, PushActionHandler> actions = new HashMap<>();

    private Bundle extras;
    private Context context;
    private AmAppConfig config;

    /**
     * Set by chooseAction and read later by showNotification to choose the click target. It is
     * null until chooseAction runs.
     */
    private String type;

    public PushActionExecutor(Bundle extras, Context context) {
        this.extras = extras;
        this.context = context;
        this.config = new AmAppConfig(context);
    }

    private NotificationCompat.Builder buildNotification(PendingIntent deleteIntent, PendingIntent clickAction, String channelId) {
        AppIcons appIcons = new AppIcons(context);
        // Resource id 0 is never a valid resource, so a config value of 0 falls back to the icon
        // found by AppIcons.
        int smallIconRes = config.getSmallIcon() == 0
            ? appIcons.getSmallIconId()
            : config.getSmallIcon();
        
        // The msg extra is used twice: as the one-line collapsed text and as the expanded big
        // text.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
            .setSmallIcon(smallIconRes)
            .setLargeIcon(appIcons.getLargeIconBitmap())
            .setContentTitle(extras.getString("title"))
            .setStyle(new NotificationCompat.BigTextStyle().bigText(extras.getString("msg")))
            .setContentText(extras.getString("msg"))
            .setAutoCancel(true);
        
        if (config.isSoundActive()) {
            resolveSound(builder);
        }

        if (config.isVibrationActive()) {
            // The pattern is a wait of 500 ms, then vibration for 500 ms.
            builder.setVibrate(new long[]{500, 500});
        }

        builder.setDeleteIntent(deleteIntent);
        // This broadcast click target can be replaced later in showNotification by a deep link, an
        // in-app activity or the launcher activity.
        builder.setContentIntent(clickAction);

        return builder;
    }

    /**
     * Every PendingIntent here uses request code 0. The timestamped action makes each intent
     * unequal to earlier ones, so each notification gets its own PendingIntent carrying its own
     * extras instead of reusing an old one.
     */
    private PendingIntent createActionIntent() {
        Intent actionIntent = new Intent(context, PushActionIntent.class);
        actionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        actionIntent.putExtras(extras);
        actionIntent.setAction("actionNotification" + System.currentTimeMillis());
        PendingIntent clickAction = PendingIntent.getBroadcast(context, 0, actionIntent, PendingIntent.FLAG_IMMUTABLE);
        return clickAction;
    }

    private NotificationCompat.Builder createAndShowNotification() {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = config.getNotificationChannelId();
        String sn = extras.getString("sn");
        // A sound name gives the push its own channel, e.g. sn "chime" uses channel
        // "NORROVIO_chime". A channel's sound cannot change once it exists, so each sound needs a
        // separate channel.
        if (sn != null && !sn.isEmpty()) {
            channelId = "NORROVIO_" + extras.getString("sn");
        }

        createChannel(notificationManager, channelId);
        PendingIntent deleteIntent = createDismissIntent();
        PendingIntent clickAction = createActionIntent();
        // The push time is recorded before the notification is built and posted.
        setLastPushTime();

        // The rich picture step may replace the big-text style set in buildNotification.
        return richPushNotification(buildNotification(deleteIntent, clickAction, channelId));
    }

    private void createChannel(NotificationManager notificationManager, String channelId) {
        // Without a NotificationManager, no channel is created and posting relies on whatever
        // channel already exists.
        if (notificationManager != null) { 
            NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
            // An existing channel is left as it is. Lights, vibration and sound apply only when
            // the channel is first created.
            if (channel == null) {
                // The name counts the existing channels, e.g. with two channels already present
                // the new one is named "Channel 2".
                CharSequence name = "Channel " + notificationManager.getNotificationChannels().size();
                final NotificationChannel notificationChannel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription("Receiving notification");
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.GREEN);
                notificationChannel.enableVibration(config.isVibrationActive());
                AudioAttributes audioAtrributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build();

                String sn = extras.getString("sn");
                // The channel sound points at res/raw/<sn> in the host package. Without sn, the
                // channel keeps the system default sound.
                if(StringTools.hasLength(sn)) {
                    String uri = "android.resource://" + context.getPackageName() + "/raw/" + sn;
                    notificationChannel.setSound(Uri.parse(uri),audioAtrributes);
                }

                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    /**
     * Broadcast to PushDismissIntent when the notification is removed. It uses the same
     * timestamped-action scheme as the click intent, so extras are not shared between pushes.
     */
    private PendingIntent createDismissIntent() {
        Intent dismissIntent = new Intent(context, PushDismissIntent.class);
        dismissIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        dismissIntent.putExtras(extras);
        dismissIntent.setAction("dismissNotification" + System.currentTimeMillis());
        PendingIntent deleteIntent = PendingIntent.getBroadcast(context, 0, dismissIntent, PendingIntent.FLAG_IMMUTABLE);
        return deleteIntent;
    }

    /**
     * In the background the push is dropped: no notification is posted and no callback is sent.
     */
    private void displayWithoutNotification(PushActionHandler actionHandler) {
        if (isAppOnForeground(context)) {
            actionHandler.execute(context, extras);
        }
    }

    private void executeDisplayedAction() {
        try {
            // A failure while building or sending the callback is only logged, so the notification
            // already posted stays as it is.
            PushCallbackDto pushReceiveAttributes = new PushCallbackDto(extras);
            AmMonitor.sendGcmActionCallbackAsync(context, pushReceiveAttributes, PushCallback.DISPLAYED, Event.EventType.PUSH_CALLBACK, null);
        } catch (Exception e) {
            Log.e("NorroVio", "Error occurred while synchronizing push displayed event", e);
        }
    }

    /**
     * Returns the live static map, so any change a caller makes affects every executor.
     */
    public static Map<String, PushActionHandler> getActions() {
        return actions;
    }

    /**
     * typeString must be non-null and is compared with "A".
     */
    private boolean isAdvancedInApp(String typeString) {
        return typeString.equals(PushActionTypes.ADVANCED_IN_APP.getPushTypeLetterToUpper());
    }

    /**
     * A process counts only if its name equals the package name exactly and its importance is
     * foreground. A null process list counts as background.
     */
    private boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Case-insensitive substring test. For example, "image/PNG" and "jpg" pass, while "jpeg" and
     * "gif" do not.
     */
    private boolean isImage(String type) {
        return type.toLowerCase().contains("jpg") || type.toLowerCase().contains("png");
    }

    private boolean isInApp(String typeString) {
        return typeString.equals(PushActionTypes.IN_APP.getPushTypeLetterToUpper());
    }

    private void resolveSound(NotificationCompat.Builder builder) {
        String soundName = extras.getString("sn");
        // Only names made of letters, digits and underscores become a raw resource URI, e.g.
        // "alert_1". Any other name, or no name, uses the default notification sound.
        if (soundName != null && !soundName.isEmpty() && soundName.matches("^[a-zA-Z0-9_]*$")) {
            String soundUri = "android.resource://" + context.getPackageName() + "/raw/" + soundName;
            Uri uri = Uri.parse(soundUri);
            builder.setSound(uri);
        } else {
            builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        }
    }

    private void setActionForClickPush(NotificationCompat.Builder builder) {
        String deeplinkUrl = extras.getString("am-deeplink-url");
        // Without am-deeplink-url, the broadcast click action from buildNotification stays in
        // place.
        if (deeplinkUrl == null) {
            return;
        }
        deeplinkUrl = StringTools.appendSslProtocol(deeplinkUrl);
        Intent deeplinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplinkUrl));
        deeplinkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingDeeplinkIntent = PendingIntent.getActivity(context, 0, deeplinkIntent, PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingDeeplinkIntent);
        builder.setAutoCancel(true);
    }

    private void setLastPushTime() {
        new PreferencesGateway(context).setLastPushTime();
    }


    private void setNotificationClickAction(NotificationCompat.Builder builder, Class actionClass) {
        Intent intent = new Intent(context, actionClass);
        intent.putExtras(extras);
        // Request code 0 together with FLAG_UPDATE_CURRENT yields one PendingIntent per activity
        // class. A newer push of the same class therefore rewrites the extras that an older
        // notification's click would deliver.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingNotificationIntent = PendingIntent.getActivity(context, 0,
                intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingNotificationIntent);
        builder.setAutoCancel(true);
    }

    /**
     * Content intents are set in order: first the broadcast, then the deep link if hasAction, then
     * the type-specific target. The last call to setContentIntent decides where a click goes.
     */
    private void showNotification(boolean hasAction) {
        NotificationCompat.Builder builder = createAndShowNotification();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (hasAction) {
            setActionForClickPush(builder);
        }
        if (PushActionTypes.NOTIFICATION.getPushTypeLetterToUpper().equals(type)) {
            // In the foreground, a notification-type push keeps the PushActionIntent broadcast as
            // its click. In the background, a click relaunches the launcher activity in a cleared
            // task.
            if (!isAppOnForeground(context)){
                Intent appIntent = getMainActivityIntent(context);
                appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                PendingIntent pendingNotificationIntent = PendingIntent.getActivity(context, 0,
                    appIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentIntent(pendingNotificationIntent);
                builder.setAutoCancel(true);
            }
        } else if (PushActionTypes.ADVANCED_IN_APP.getPushTypeLetterToUpper().equals(type)) {
            setNotificationClickAction(builder, AdvancedPushActionInApp.class);
        } else if (PushActionTypes.IN_APP.getPushTypeLetterToUpper().equals(type)) {
            setNotificationClickAction(builder, PushActionInApp.class);
        }

        // The notification id is the pushId hash, so a repeated pushId replaces the earlier
        // notification instead of adding a second one. validate guarantees pushId is non-empty.
        notificationManager.notify(extras.getString("pushId").hashCode(), builder.build());
        executeDisplayedAction();
    }

    /**
     * In the foreground the handler shows the message directly, with no notification and no
     * DISPLAYED push callback. In the background, the notification's click opens
     * AdvancedPushActionInApp.
     */
    private void showNotificationOrInapp(PushActionHandler actionHandler) {
        if (isAppOnForeground(context)) {
            actionHandler.execute(context, extras);
        } else {
            showNotification(false);
        }
    }

    private boolean validate(Bundle extras) {
        // If any one of the seven keys is missing or empty, chooseAction drops the push without
        // logging anything.
        String[] nullCheckMethods = new String[]{"pushId", "title", "msg", "url", "type", "cid", "mid"};
        for (String key : nullCheckMethods) {
            if (!StringTools.hasLength(extras.getString(key))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Processes incoming push messages. If valid action handler is found mapped to push type it is used to process push payload.
     *
     *  Types registration is done in {@link PushActionExecutor#actions}
     * @param typesString type of tested push
     */
    public void chooseAction(String typesString) {
        // Prints "null" when no type is given.
        Log.d("PushAction", String.valueOf(typesString));
        // The type is stored before the checks, so a push that is later dropped still overwrites
        // it.
        this.type = typesString;
        if (StringTools.hasLength(typesString)) {
            // The lookup is case-sensitive, so a lower-case letter such as "u" finds no handler
            // and the push is ignored.
            PushActionHandler actionHandler = actions.get(typesString);

            // On the URL and NOTIFICATION paths the handler only has to exist; it is never called
            // on them.
            if (actionHandler != null && validate(extras)) {
                if (typesString.equals(PushActionTypes.URL.getPushTypeLetterToUpper())) {
                    showNotification(true);
                } else if (isInApp(typesString)) {
                    displayWithoutNotification(actionHandler);
                } else if (isAdvancedInApp(typesString)) {
                    showNotificationOrInapp(actionHandler);
                } else {
                    showNotification(false);
                }
            }
        }
    }

    /**
     * Uses the package's launch intent when one is declared. Otherwise it builds a MAIN/LAUNCHER
     * intent limited to this package.
     */
    public Intent getMainActivityIntent(Context context) {
        context = context.getApplicationContext();
        PackageManager pm = context.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(context.getPackageName());
        if(intent != null){
            return intent;
        }
        intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(context.getPackageName());

        return intent;
    }

    /**
     * The picture is downloaded only when att-type and att-url are both non-empty and the type
     * contains jpg or png. The download runs synchronously on the calling thread. On IOException
     * the builder keeps its big-text style.
     */
    public NotificationCompat.Builder richPushNotification(NotificationCompat.Builder builder) {
        String attType = extras.getString("att-type");
        String attUrl = extras.getString("att-url");
        if(StringTools.hasLength(attType) && StringTools.hasLength(attUrl)){
            if(isImage(attType)) {
                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                try (InputStream attStream = (InputStream) new URL(attUrl).getContent()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(attStream);
                    bigPictureStyle.bigPicture(bitmap);
                    builder.setStyle(bigPictureStyle);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return builder;
    }

    /**
     * Reports ACTION_TAKEN for the bundle passed in and does not use this instance's own extras or
     * context.
     */
    public void sendPushEvent(final Context context, final Bundle extras) {
        final PushCallbackDto pushReceiveAttributes = new PushCallbackDto(extras);
        AmMonitor.sendGcmActionCallbackAsync(context, pushReceiveAttributes, PushCallback.ACTION_TAKEN, Event.EventType.PUSH_CALLBACK, null);
    }

    /**
     * Registration of push type - mapping between push type and implementation of {@link PushActionHandler} handler
     */
    static {
        // The keys are "U", "I", "A" and "N". DIALOG has no entry, so a "D" push finds no handler
        // and is ignored.
        actions.put(PushActionTypes.URL.getPushTypeLetterToUpper(), new PushActionUrl());
        actions.put(PushActionTypes.IN_APP.getPushTypeLetterToUpper(), new InAppCreator());
        actions.put(PushActionTypes.ADVANCED_IN_APP.getPushTypeLetterToUpper(), new AdvancedInAppCreator());
        actions.put(PushActionTypes.NOTIFICATION.getPushTypeLetterToUpper(), new PushActionNotification());
    }
}
