/*
 * Fills an already inflated in-app message screen with its header, description, close button,
 * picture and up to two action buttons, each styled from a content object. Every public method
 * looks up child views by resource id under the shared main layout and returns the same builder,
 * so calls can be chained. Button setup goes through buildButton, which styles the view and
 * attaches a click handler. The chosen layout variant then rewires the ConstraintSet connections
 * of the bottom layout. Each click handler reports an ACTION_TAKEN callback through AmMonitor with
 * the push bundle and an action id, then finishes the hosting activity.
 */
package com.norrovio.lib.push.inapp.builder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.norrovio.helper.FontManager;
import com.norrovio.lib.AmMonitor;
import com.norrovio.lib.R;
import com.norrovio.lib.helper.StringTools;
import com.norrovio.lib.push.AdvancedPushActionInApp;
import com.norrovio.lib.push.PushCallback;
import com.norrovio.lib.push.inapp.PushCallbackDto;
import com.norrovio.lib.push.inapp.components.ButtonAction;
import com.norrovio.lib.push.inapp.components.InAppButton;
import com.norrovio.lib.push.inapp.content.ButtonContent;
import com.norrovio.lib.push.inapp.content.ButtonsOption;
import com.norrovio.lib.push.inapp.content.CloseButton;
import com.norrovio.lib.push.inapp.content.TextContent;
import com.norrovio.model.Event;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class InAppContentBuilder {

    /**
     * Root under which every findViewById lookup happens; the ids used here must exist in it or
     * the lookups return null.
     */
    private LinearLayout mainLayout;
    /**
     * Activity hosting the message. It supplies the context for new views, resources and system
     * services, and it is finished after any action.
     */
    private AdvancedPushActionInApp pushActionInApp;

    public InAppContentBuilder(AdvancedPushActionInApp pushActionInApp, LinearLayout mainLayout) {
        this.pushActionInApp = pushActionInApp;
        this.mainLayout = mainLayout;
    }

    /**
     * Clones the bottom layout's current constraints so existing ones are kept and only the
     * connections added by the chosen variant change. An InAppButton value not handled here, such
     * as NO_BUTTON, leaves the buttons untouched.
     */
    public InAppContentBuilder withButtons(ButtonsOption buttonsOption, InAppButton buttonLayout, Bundle bundle, Context context) {
        ConstraintLayout contentLayout = mainLayout.findViewById(R.id.bottomLayout);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(contentLayout);
        switch (buttonLayout) {
            case ONE_BUTTON:
                oneButtonLayoutBuild(buttonsOption, contentLayout, constraintSet, bundle, context);
                break;
            case DOUBLE_BUTTON:
                doubleButtonResolver(buttonsOption, contentLayout, constraintSet, bundle, context);
                break;
            case DOUBLE_BELOW_BUTTON:
                doubleBellowButtonResolver(buttonsOption, contentLayout, constraintSet, bundle, context);
                break;
        }
        return this;
    }

    /**
     * Creates a new TextView and appends it to the header frame, so a second call adds a second
     * header. The horizontal gravity from the content's alignment is combined with vertical
     * centring. An unparseable colour string makes Color.parseColor throw.
     */
    public InAppContentBuilder withTittle(TextContent content) {
        TextView header = new TextView(pushActionInApp);
        header.setText(Html.fromHtml(content.getText()));
        header.setTextColor(Color.parseColor(content.getFontColor()));
        header.setTextSize(content.getFontSize());
        header.setGravity(content.getAlign().getGravity()
                | Gravity.CENTER_VERTICAL);
        FrameLayout headerLayout = mainLayout.findViewById(R.id.topLayoutHeader);
        headerLayout.addView(header);
        return this;
    }


    /**
     * Unlike the title, reuses the existing description view instead of creating one, so repeated
     * calls overwrite it.
     */
    public InAppContentBuilder withDescription(TextContent description) {
        TextView descriptionTextView = mainLayout.findViewById(R.id.middleLayoutText);
        descriptionTextView.setGravity(description.getAlign().getGravity());
        descriptionTextView.setTextSize(description.getFontSize());
        descriptionTextView.setText(Html.fromHtml(description.getText()));
        descriptionTextView.setTextColor(Color.parseColor(description.getFontColor()));
        return this;
    }

    public InAppContentBuilder withCloseButton(CloseButton closeButton, Bundle bundle, Context context) {
        Button exitButton = mainLayout.findViewById(R.id.exitButton);
        // The label comes from the string resource picked by the close button's shape and is drawn
        // in the icon font loaded from fonts/fontawesome-webfont.ttf.
        FontManager.markAsIconContainer(exitButton, FontManager.getTypeface(pushActionInApp.getApplicationContext(), "fonts/fontawesome-webfont.ttf"));
        exitButton.setText(pushActionInApp.getResources().getString(closeButton.getShape().getResourceId()));
        exitButton.setTextColor(Color.parseColor(closeButton.getColor()));
        // The plain setTextSize overload takes scaled pixels, so this is 20sp.
        exitButton.setTextSize(20);
        exitButton.setBackgroundColor(Color.TRANSPARENT);

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The DTO is built from the captured bundle on each click; the action id sent is
                // the close button's own id.
                PushCallbackDto pushCallbackDto =
                        new PushCallbackDto(bundle);
                AmMonitor.sendGcmActionCallbackAsync(context, pushCallbackDto, PushCallback.ACTION_TAKEN, Event.EventType.INAPP_CALLBACK, closeButton.getId());
                pushActionInApp.finish();
            }
        });
        return this;
    }

    /**
     * A null or empty URL skips loading and shows the background at once. Otherwise the background
     * becomes visible only after Picasso succeeds, and a failed download finishes the activity, so
     * the message never appears without its image. fit() scales the image to the measured size of
     * the image view.
     */
    public InAppContentBuilder withPicture(String urlMedia) {
        if (StringTools.hasLength(urlMedia)) {
            final ImageView imageView = mainLayout.findViewById(R.id.middleLayoutImage);
            Picasso.get().load(urlMedia).placeholder(R.drawable.load_pixel).fit().centerInside().into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    pushActionInApp.findViewById(R.id.constraintBackground).setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Exception e) {
                    pushActionInApp.finish();
                    Log.e("NorroVio", "An error occurred while downloading the image for the In-App", e);
                }
            });
        } else {
            pushActionInApp.findViewById(R.id.constraintBackground).setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Builds only the first button and pins its left and right edges to the bottom layout, which
     * centres it horizontally.
     */
    private void oneButtonLayoutBuild(ButtonsOption buttonsOption, ConstraintLayout contentLayout, ConstraintSet constraintSet, Bundle bundle, final Context context) {
        final Button firstButtonObj = contentLayout.findViewById(R.id.firstButton);

        Button firstButton = buildButton(buttonsOption.getFirstButton(), firstButtonObj, bundle, context);


        constraintSet.connect(firstButton.getId(), ConstraintSet.LEFT,
                contentLayout
                        .getId(), ConstraintSet.LEFT);

        constraintSet.connect(firstButton.getId(), ConstraintSet.RIGHT,
                contentLayout.getId(), ConstraintSet.RIGHT);

        // applyTo writes the set into the children's layout params. Clearing the layout's own
        // constraint set then lets the next layout pass, started by requestLayout, use those
        // params.
        constraintSet.applyTo(contentLayout);

        contentLayout.setConstraintSet(null);
        contentLayout.requestLayout();

    }

    /**
     * Places two buttons side by side. Both are pinned to the parent's top and bottom, and the
     * mutual right-to-left links between them form a horizontal chain across the parent's width.
     */
    private void doubleButtonResolver(ButtonsOption buttonsOption, ConstraintLayout contentLayout, ConstraintSet constraintSet, Bundle bundle, final Context context) {
        Button firstButton = contentLayout.findViewById(R.id.firstButton);
        Button secondButton = contentLayout.findViewById(R.id.secondButton);

        firstButton = buildButton(buttonsOption.getFirstButton(), firstButton, bundle, context);
        secondButton = buildButton(buttonsOption.getSecondButton(), secondButton, bundle, context);

        constraintSet.connect(firstButton.getId(), ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID, ConstraintSet.LEFT
        );

        constraintSet.connect(firstButton.getId(), ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM
        );

        constraintSet.connect(firstButton.getId(), ConstraintSet.TOP,
                ConstraintSet.PARENT_ID, ConstraintSet.TOP
        );

        constraintSet.connect(firstButton.getId(), ConstraintSet.RIGHT,
                secondButton
                        .getId(), ConstraintSet.LEFT
        );

        constraintSet.connect(secondButton.getId(), ConstraintSet.LEFT,
                firstButton.getId(), ConstraintSet.RIGHT);

        constraintSet.connect(secondButton.getId(), ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM
        );

        constraintSet.connect(secondButton.getId(), ConstraintSet.TOP,
                ConstraintSet.PARENT_ID, ConstraintSet.TOP
        );

        constraintSet.connect(secondButton.getId(), ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);

        constraintSet.applyTo(contentLayout);

        contentLayout.setConstraintSet(null);
        contentLayout.requestLayout();

    }

    /**
     * Stacks the buttons. Both span the parent from left to right, the first sits at the top, and
     * the second hangs 15 pixels below the first's bottom edge (ConstraintSet margins are in
     * pixels).
     */
    private void doubleBellowButtonResolver(ButtonsOption buttonsOption, ConstraintLayout contentLayout, ConstraintSet constraintSet, Bundle bundle, final Context context) {
        Button firstButton = contentLayout.findViewById(R.id.firstButton);
        Button secondButton = contentLayout.findViewById(R.id.secondButton);

        firstButton = buildButton(buttonsOption.getFirstButton(), firstButton, bundle, context);
        secondButton = buildButton(buttonsOption.getSecondButton(), secondButton, bundle, context);

        constraintSet.connect(firstButton.getId(), ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID, ConstraintSet.LEFT
        );

        constraintSet.connect(firstButton.getId(), ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID, ConstraintSet.RIGHT
        );

        constraintSet.connect(firstButton.getId(), ConstraintSet.TOP,
                ConstraintSet.PARENT_ID, ConstraintSet.TOP
        );

        constraintSet.connect(secondButton.getId(), ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID, ConstraintSet.LEFT
        );

        constraintSet.connect(secondButton.getId(), ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID, ConstraintSet.RIGHT
        );

        constraintSet.connect(secondButton.getId(), ConstraintSet.TOP,
                firstButton.getId(), ConstraintSet.BOTTOM,
                15);


        constraintSet.applyTo(contentLayout);

        contentLayout.setConstraintSet(null);
        contentLayout.requestLayout();

    }

    /**
     * Styles and wires the given button in place and returns that same instance. The rounded
     * GradientDrawable set afterwards replaces the plain background colour. Its corner radius is
     * shape times 5, so a shape of 2 gives 10 px corners.
     */
    private Button buildButton(ButtonContent buttonContent, Button button, Bundle bundle, final Context context) {
        button.setText(Html.fromHtml(buttonContent.getContent().getText()));
        button.setTextColor(Color.parseColor(buttonContent.getContent().getFontColor()));

        button.setBackgroundColor(Color.parseColor(buttonContent.getColor()));
        button.setGravity(buttonContent.getContent().getAlign().getGravity());
        button.setTextSize(buttonContent.getContent().getFontSize());

        final String actionId = buttonContent.getId();

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(buttonContent.getShape() * 5);
        gradientDrawable.setColor(Color.parseColor(buttonContent.getColor()));
        button.setBackground(gradientDrawable);
        // Built once per button when the layout is set up and shared by that button's listener,
        // whereas the close button builds its DTO on each click.
        PushCallbackDto pushCallbackDto =
                new PushCallbackDto(bundle);

        // Every action reports the button id first and then finishes the activity; only DEEP_LINK
        // and VOUCHER do extra work in between. An action value not listed leaves the button
        // without a listener.
        switch (buttonContent.getAction()) {
            case CLOSE:
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AmMonitor.sendGcmActionCallbackAsync(context, pushCallbackDto, PushCallback.ACTION_TAKEN, Event.EventType.INAPP_CALLBACK, actionId);
                        pushActionInApp.finish();
                    }
                });
                break;
            case DEEP_LINK:
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AmMonitor.sendGcmActionCallbackAsync(context, pushCallbackDto, PushCallback.ACTION_TAKEN, Event.EventType.INAPP_CALLBACK, actionId);
                        // The action content passes through appendSslProtocol before parsing. The
                        // activity is started only for a non-empty result, and a missing handler
                        // app is ignored. The activity finishes in every case.
                        String url = StringTools.appendSslProtocol(buttonContent.getActionContent());
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        if (StringTools.hasLength(url)) {
                            try {
                                pushActionInApp.startActivity(i);
                            } catch (android.content.ActivityNotFoundException e) {
                                // no installed app handles this link
                            }
                        }
                        pushActionInApp.finish();
                    }
                });
                break;
            case CUSTOM_ACTION:
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Does nothing locally beyond reporting the button id and closing.
                        AmMonitor.sendGcmActionCallbackAsync(context, pushCallbackDto, PushCallback.ACTION_TAKEN, Event.EventType.INAPP_CALLBACK, actionId);
                        pushActionInApp.finish();
                    }
                });
                break;
            case VOUCHER:
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the action content to the clipboard as plain text labelled with
                        // the enum name. If no clipboard service is returned, the copy is skipped,
                        // but the callback and finish still happen.
                        ClipboardManager clipboard = (ClipboardManager) pushActionInApp.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText(ButtonAction.VOUCHER.toString(), buttonContent.getActionContent());
                        AmMonitor.sendGcmActionCallbackAsync(context, pushCallbackDto, PushCallback.ACTION_TAKEN, Event.EventType.INAPP_CALLBACK, actionId);
                        if (clipboard != null) {
                            clipboard.setPrimaryClip(clip);
                        }
                        pushActionInApp.finish();
                    }
                });
                break;
        }
        return button;
    }
}
