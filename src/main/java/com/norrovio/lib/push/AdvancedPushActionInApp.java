/*
 * Activity that downloads the JSON for an advanced in-app message from the push's url extra and
 * builds the layout from it. The response carries an "inAppContent" string, which is parsed a
 * second time into an InAppResponse. InAppStructureBuilder then styles the background frame, and
 * InAppContentBuilder fills the main layout with the close button, title, description, buttons and
 * picture. Once all of this succeeds, a DISPLAYED in-app callback is sent. Any exception logs the
 * error and closes the activity.
 */
package com.norrovio.lib.push;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.norrovio.lib.AmMonitor;
import com.norrovio.lib.R;
import com.norrovio.lib.helper.AsyncInAppCreator;
import com.norrovio.lib.push.inapp.PushCallbackDto;
import com.norrovio.lib.push.inapp.builder.InAppContentBuilder;
import com.norrovio.lib.push.inapp.builder.InAppStructureBuilder;
import com.norrovio.lib.push.inapp.content.InAppContent;
import com.norrovio.lib.push.inapp.content.InAppResponse;
import com.norrovio.lib.push.inapp.content.InAppStructure;
import com.norrovio.model.Event;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class AdvancedPushActionInApp extends Activity {
    private static final String CONTENT_NODE = "inAppContent";
    private Gson gson = new Gson();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.am_inapp_advanced);
        // The background frame stays invisible while it is built, but it still keeps its place in
        // the layout.
        findViewById(R.id.constraintBackground).setVisibility(View.INVISIBLE);
        try {
            Bundle extras = getIntent().getExtras();
            String url = extras.getString("url");
            PushCallbackDto pushReceiveAttributes = new PushCallbackDto(extras);
            AsyncInAppCreator asyncInAppCreator = new AsyncInAppCreator();
            asyncInAppCreator.execute(url);
            // Reads the downloaded payload from the task started on the line above, before any
            // parsing happens.
            String data = asyncInAppCreator.get();

            JsonObject jo = gson.fromJson(data, JsonObject.class);

            // The content node holds JSON as a string, not as an object, so it is parsed again on
            // the next call. An example shape is {"inAppContent":"{\"structure\":...}"}.
            data = jo.get(CONTENT_NODE).getAsString();

            InAppResponse inAppContent = gson.fromJson(data, InAppResponse.class);
            InAppStructure inAppStructure = inAppContent.getStructure();
            new InAppStructureBuilder((FrameLayout) findViewById(R.id.constraintBackground))
                    .withFormat(inAppStructure.getFormat())
                    .withPosition(inAppStructure.getPosition())
                    .withColor(inAppStructure.getMessageColor())
                    .withRadius(inAppStructure.getMessageShape())
                    .withButtons(inAppStructure.getButton())
                    .withTransparent(inAppStructure.getTransparent())
                    .build();
            InAppContent inAppContentObj = inAppContent.getContent();

            new InAppContentBuilder(this, (LinearLayout) findViewById(R.id.mainLayout))
                    .withCloseButton(inAppContentObj.getCloseButton(), extras, getApplicationContext())
                    .withTittle(inAppContentObj.getTitle())
                    .withDescription(inAppContentObj.getDescription())
                    .withButtons(inAppContent.getButtonsOption(), inAppStructure.getButton(), extras, getApplicationContext())
                    .withPicture(inAppContentObj.getPictureLink());

            // Sent only after every build step above has passed, so a failed build reports
            // nothing.
            AmMonitor.sendGcmActionCallbackAsync(getApplicationContext(), pushReceiveAttributes, PushCallback.DISPLAYED, Event.EventType.INAPP_CALLBACK, null);
        } catch (Exception e) {
            Log.e("NorroVio", "Error occurred while building InApp", e);
            finish();
        }
    }
}
