// Stand-in for icepick's Icepick (com.frankiesardo:icepick, not served): saves the @State fields of an
// object (and of its superclasses) into a Bundle and restores them, by reflection instead of generated code.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class Icepick {
    private static final String SUPER_STATE = "icepick$$super";

    private Icepick() {
    }

    public static <T> void saveInstanceState(T target, Bundle state) {
        for (Field field : stateFields(target.getClass())) {
            String key = key(field);
            try {
                Object value = field.get(target);
                if (value == null) {
                    state.remove(key);
                } else {
                    put(state, key, value);
                }
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Unable to save state of " + key, e);
            }
        }
    }

    public static <T> void restoreInstanceState(T target, Bundle state) {
        if (state == null) {
            return;
        }
        for (Field field : stateFields(target.getClass())) {
            String key = key(field);
            if (state.containsKey(key)) {
                try {
                    field.set(target, state.get(key));
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Unable to restore state of " + key, e);
                }
            }
        }
    }

    public static <T extends View> Parcelable saveInstanceState(T target, Parcelable superState) {
        Bundle state = new Bundle();
        state.putParcelable(SUPER_STATE, superState);
        saveInstanceState((Object) target, state);
        return state;
    }

    public static <T extends View> Parcelable restoreInstanceState(T target, Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            restoreInstanceState((Object) target, bundle);
            return bundle.getParcelable(SUPER_STATE);
        }
        return state;
    }

    private static void put(Bundle bundle, String key, Object value) {
        if (value instanceof Boolean) bundle.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) bundle.putInt(key, (Integer) value);
        else if (value instanceof Long) bundle.putLong(key, (Long) value);
        else if (value instanceof Float) bundle.putFloat(key, (Float) value);
        else if (value instanceof Double) bundle.putDouble(key, (Double) value);
        else if (value instanceof String) bundle.putString(key, (String) value);
        else if (value instanceof CharSequence) bundle.putCharSequence(key, (CharSequence) value);
        else if (value instanceof Parcelable) bundle.putParcelable(key, (Parcelable) value);
        else if (value instanceof java.io.Serializable) bundle.putSerializable(key, (java.io.Serializable) value);
        else throw new IllegalArgumentException("Unsupported @State type " + value.getClass() + " of " + key);
    }

    private static String key(Field field) {
        return field.getDeclaringClass().getName() + "." + field.getName();
    }

    private static List<Field> stateFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(State.class)) {
                    // Private and static @State fields are also picked up here, through
                    // setAccessible; real Icepick's annotation processor rejects such fields at
                    // compile time.
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
