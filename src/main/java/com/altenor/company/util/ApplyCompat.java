/*
 * Saves a SharedPreferences.Editor through apply, called by reflection and looked up once when the
 * class loads. It falls back to the synchronous commit when the Editor interface has no apply
 * method.
 */
package com.altenor.company.util;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class ApplyCompat {

  private static final Method applyMethod = findApplyMethod();

  private static Method findApplyMethod() {
    try {
      Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
      return cls.getMethod("apply");
    } catch (NoSuchMethodException unused) {
      return null;
    }
  }

  public static void applyEditor(SharedPreferences.Editor editor) {
    try {
      if (applyMethod != null) {
        applyMethod.invoke(editor);
        return;
      }
    } catch (IllegalArgumentException e) {
    } catch (IllegalAccessException e) {
    } catch (InvocationTargetException e) {
    }
    // Reached when apply was not found or its reflective call threw; the edits are then written by
    // commit instead.
    editor.commit();
  }
}
