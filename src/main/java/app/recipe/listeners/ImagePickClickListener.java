package app.recipe.listeners;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import sk.talberel.recipe.search.ui.activities.ExpiryActivity;

public final class ImagePickClickListener implements View.OnClickListener {
    public final ExpiryActivity activity;

    public ImagePickClickListener(ExpiryActivity expiryActivity) {
        this.activity = expiryActivity;
    }

    @Override
    public final void onClick(View view) {
        ExpiryActivity expiryActivity = this.activity;
        int flag = ExpiryActivity.INIT_FLAG;
        Intrinsics.checkNotNullParameter(expiryActivity, "this$0");
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        // The pick returns to ExpiryActivity's onActivityResult with request code 1001, and that
        // handler has to match this code to recognise it.
        expiryActivity.startActivityForResult(Intent.createChooser(intent, "Choose image"), 1001);
    }
}
