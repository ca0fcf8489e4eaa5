/*
 * Builds one of two results, chosen by the kind field that the constructor fixes. Kind 0 produces
 * a library version record that pairs a name with a string read from the application context. Any
 * other kind runs a wrapped component's creation inside a platform trace section. The payload
 * field holds whatever object the chosen constructor received, and create casts it back according
 * to kind, so the two must stay in step.
 */
package app.version;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.AutoValue_LibraryVersion;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import lambdas.SwitchingLambda;

/**
 * Component factory that either builds a library version through a version extractor,
 * or creates a wrapped component inside a trace section.
 */
public final class RegistrarComponentFactory implements ComponentFactory {
  public final String name;
  public final Object payload;
  /**
   * 0 means payload is a version extractor and 1 means payload is a Component; create treats every
   * value other than 0 like 1.
   */
  public final int kind;

  @Override
  public final Object create(ComponentContainer container) {
    switch (kind) {
      case 0: {
        // Version component logic
        String name_captured = this.name;
        LibraryVersionComponent.VersionExtractor extractorCaptured = 
            (LibraryVersionComponent.VersionExtractor) this.payload;
        
        Context applicationContext = container.get(Context.class);
        String version;
        
        // The extractor must be a SwitchingLambda or this cast throws ClassCastException. Its own
        // kind picks which string to read, and any kind other than 12, 13 or 14 falls through to
        // the installer lookup.
        switch (((SwitchingLambda) extractorCaptured).kind) {
          case 12: {
            // Target SDK version
            ApplicationInfo applicationInfo = applicationContext.getApplicationInfo();
            // A missing ApplicationInfo yields an empty string rather than a failure.
            if (applicationInfo != null) {
              version = String.valueOf(applicationInfo.targetSdkVersion);
            } else {
              version = "";
            }
            break;
          }
          case 13: {
            // Minimum SDK version
            ApplicationInfo applicationInfo = applicationContext.getApplicationInfo();
            if (applicationInfo != null) {
              version = String.valueOf(applicationInfo.minSdkVersion);
            } else {
              version = "";
            }
            break;
          }
          // Features are tested in order and the first one present wins, so a device reporting
          // both television and watch yields "tv"; if none is present the result is an empty
          // string.
          case 14:
            // Device type (TV, watch, auto, embedded)
            if (applicationContext.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
              version = "tv";
            } else if (applicationContext.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
              version = "watch";
            } else if (applicationContext.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
              version = "auto";
            } else if (applicationContext.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
              version = "embedded";
            } else {
              version = "";
            }
            break;
          default: {
            // Installer package name
            String installerPackageName = applicationContext.getPackageManager()
                .getInstallerPackageName(applicationContext.getPackageName());
            // Without an installer name the version is an empty string.
            if (installerPackageName != null) {
              version = FirebaseCommonRegistrar.a(installerPackageName);
            } else {
              version = "";
            }
            break;
          }
        }
        
        return new AutoValue_LibraryVersion(name_captured, version);
      }
      default: {
        // Registrar component logic with tracing
        String name_captured = this.name;
        Component component_captured = (Component) this.payload;
        
        try {
          // The trace section is named after this factory's name. The finally block ends it even
          // when creation throws, which keeps begin and end calls paired.
          Trace.beginSection(name_captured);
          return component_captured.f.a(container);
        } finally {
          Trace.endSection();
        }
      }
    }
  }

  // For version components (kind = 0)
  public RegistrarComponentFactory(String name, LibraryVersionComponent.VersionExtractor extractor) {
    this.kind = 0;
    this.name = name;
    this.payload = extractor;
  }

  // For registrar components (kind = 1)
  public RegistrarComponentFactory(String name, Component component) {
    this.kind = 1;
    this.name = name;
    this.payload = component;
  }
}
