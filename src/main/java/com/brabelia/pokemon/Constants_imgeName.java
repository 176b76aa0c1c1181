/*
 * Holds two parallel tables of drawable resource IDs, 33 entries each, that share the same
 * wallpaper index. MainActivity and the next/previous buttons use str_LargeimgName, while
 * Display_image_Activity shows its first image from str_SLargeimgName.
 */
package com.brabelia.pokemon;

public class Constants_imgeName {

	/**
	 * Its length (33) sets the upper bound of the next button in Display_image_Activity, so valid
	 * indexes are 0 to 32.
	 */
	Integer str_LargeimgName[]={R.drawable.wps_1,R.drawable.wps_2,R.drawable.wps_3,
			R.drawable.wps_4,R.drawable.wps_5,R.drawable.wps_6,R.drawable.wps_7,
			R.drawable.wps_8,R.drawable.wps_9,R.drawable.wps_10,R.drawable.wps_11,
			R.drawable.wps_12,R.drawable.wps_13,R.drawable.wps_14,R.drawable.wps_15,
			R.drawable.wps_16,R.drawable.wps_17,R.drawable.wps_18,R.drawable.wps_19,
			R.drawable.wps_20,R.drawable.wps_21,R.drawable.wps_22,R.drawable.wps_23,
			R.drawable.wps_24,R.drawable.wps_25,R.drawable.wps_26,R.drawable.wps_27,
			R.drawable.wps_28,R.drawable.wps_29,R.drawable.wps_30,R.drawable.wps_31,
			R.drawable.wps_32,R.drawable.wps_33};
	
	/**
	 * The trailing comma after the last entry adds no element, so this array also has 33 entries
	 * at the same indexes as str_LargeimgName.
	 */
	Integer str_SLargeimgName[]={R.drawable.wallpapers_1,R.drawable.wallpapers_2,R.drawable.wallpapers_3,
			R.drawable.wallpapers_4,R.drawable.wallpapers_5,R.drawable.wallpapers_6,R.drawable.wallpapers_7,
			R.drawable.wallpapers_8,R.drawable.wallpapers_9,R.drawable.wallpapers_10,R.drawable.wallpapers_11,
			R.drawable.wallpapers_12,R.drawable.wallpapers_13,R.drawable.wallpapers_14,R.drawable.wallpapers_15,
			R.drawable.wallpapers_16,R.drawable.wallpapers_17,R.drawable.wallpapers_18,R.drawable.wallpapers_19,
			R.drawable.wallpapers_20,R.drawable.wallpapers_21,R.drawable.wallpapers_22,R.drawable.wallpapers_23,
			R.drawable.wallpapers_24,R.drawable.wallpapers_25,R.drawable.wallpapers_26,R.drawable.wallpapers_27,
			R.drawable.wallpapers_28,R.drawable.wallpapers_29,R.drawable.wallpapers_30,R.drawable.wallpapers_31,
			R.drawable.wallpapers_32,R.drawable.wallpapers_33,};
}
