/*
 * Stand-in for the image-cropping library's UCrop builder, which no registry serves here.
 * Written from its five callers (AddFundBankFragment, AddFundFragment, EkycFormFragment,
 * Payout2UploadAccountDocFragment, PersonalInfoFragment): UCrop.of(source, destination)
 * .withOptions(new UCrop.Options()).getIntent(context) is launched for a result, and on RESULT_OK
 * UCrop.getOutput(data) gives the Uri of the image written to the destination.
 */
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Builds the intent that opens {@link UCropActivity} for one source and destination image. */
public class UCrop {

    /** Request code callers compare result codes with. */
    public static final int REQUEST_CROP = 69;

    static final String EXTRA_SOURCE_URI = "com.yalantis.ucrop.SourceUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Uri mSource;
    private final Uri mDestination;

    private UCrop(Uri source, Uri destination) {
        mSource = source;
        mDestination = destination;
    }

    /** Starts a crop of the image at source, to be written to destination. */
    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /** Applies crop options; the callers set none, so there is nothing to carry. */
    public UCrop withOptions(Options options) {
        return this;
    }

    /** The intent for {@link UCropActivity}, carrying the source and destination Uris. */
    public Intent getIntent(Context context) {
        Intent intent = new Intent(context, UCropActivity.class);
        intent.putExtra(EXTRA_SOURCE_URI, mSource);
        intent.putExtra(EXTRA_OUTPUT_URI, mDestination);
        return intent;
    }

    /** The Uri of the written image in a result intent of {@link UCropActivity}, or null. */
    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI, Uri.class);
    }

    /** Crop options: the callers create them with defaults only. */
    public static class Options {
    }
}
