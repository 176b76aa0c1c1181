/*
 * Holds the selected wallpaper index as a static value; it is null until set.
 */
package com.brabelia.pokemon;

import android.app.Application;

public class GlobalVariables extends Application{
	public static Integer imgno;

	public static Integer getImgno() {
		return imgno;
	}

	public static void setImgno(Integer img1) {
		imgno = img1;
	}
}
