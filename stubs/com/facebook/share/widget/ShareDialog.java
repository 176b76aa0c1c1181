// Stand-in for the Facebook SDK's share dialog: with no Facebook servers or sign-in here, it
// hands the link on to the phone as a plain text share.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {

	private final Activity activity;

	public ShareDialog(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Sends plain text here; the SDK shows Facebook's share dialog.
	 */
	public void show(ShareLinkContent content) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, content.getContentUrl().toString());
		activity.startActivity(send);
	}
}
