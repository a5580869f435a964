package com.zaldelia.coursepatriarch.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zaldelia.coursepatriarch.R;

public class LoadPhotoUtils {
	/**
	 * 加载图片圆形图片(默认头像预览图片)
	 * @param context
	 * @param url
	 * @param mHeadPic
	 */
	public static void loadPhotoCircle(Context context, String url, ImageView mHeadPic) {
		RequestOptions requestOptions = RequestOptions.circleCropTransform();
		requestOptions = requestOptions.placeholder(R.mipmap.my_center_head)
				.error(R.mipmap.my_center_head);
		// An empty or null url loads the default resource itself, so it is still circle-cropped.
		// The placeholder covers the wait and the error image covers a failed download.
		Glide.with(context).load(TextUtils.isEmpty(url) ? R.mipmap.my_center_head : url).apply(requestOptions).into(mHeadPic);
	}

	/**
	 * 加载图片圆形图片
	 * @param context
	 * @param url
	 * @param mHeadPic
	 */
	public static void loadHeadCircle(Context context, String url, ImageView mHeadPic) {
		RequestOptions requestOptions = RequestOptions.circleCropTransform();
		requestOptions = requestOptions.placeholder(R.mipmap.yellow_head)
				.error(R.mipmap.yellow_head);
		// Follows the same rule as loadPhotoCircle, with a different default head resource.
		Glide.with(context).load(TextUtils.isEmpty(url) ? R.mipmap.yellow_head : url).apply(requestOptions).into(mHeadPic);
	}

	/**
	 * 加载图片带圆角边框的图片
	 * @param context
	 * @param url
	 * @param imaRes
	 * @param mHeadPic
	 */
	public static void loadPhotoRoundedCorners(Context context, String url, int imaRes,ImageView mHeadPic) {
		RequestOptions requestOptions = new RequestOptions();
		// RoundedCorners uses a 5-pixel radius, and transforms() replaces any earlier
		// transformation on these options.
		requestOptions
				.placeholder(imaRes)
				.error(imaRes)
				.transforms(new RoundedCorners(5));
		Glide.with(context).load(url).apply(requestOptions).into(mHeadPic);

	}

	/**
	 * 加载图片无特殊样式图片
	 * @param context
	 * @param url
	 * @param mHeadPic
	 */
	public static void loadPhoto(Context context, String url, ImageView mHeadPic) {
		Glide.with(context).load(url).into(mHeadPic);
	}

	/**
	 * 加载图片带圆角边框的图片
	 * @param context
	 * @param url
	 * @param imaRes
	 * @param mHeadPic
	 * @param type
	 */
	public static void loadPhotoOval(Context context, String url, int imaRes, ImageView mHeadPic, GlideRoundedCornersTransform.CornerType type) {
		RequestOptions requestOptions = new RequestOptions();
		// optionalTransform skips resource types the transformation cannot handle instead of
		// failing the load.
		requestOptions
				.placeholder(imaRes)
				.error(imaRes)
				.optionalTransform(new GlideRoundedCornersTransform(context,5, type));
		Glide.with(context).load(url).apply(requestOptions).into(mHeadPic);
	}
	
	/**
	 * 加载图片带圆角边框的图片，加载完成后显示关闭按钮
	 * @param context
	 * @param url
	 * @param imageView
	 * @param mIvClose
	 * @param type
	 */
	public static void loadPhotoOval(Context context, String url, ImageView imageView, ImageView mIvClose, GlideRoundedCornersTransform.CornerType type) {
		RequestOptions requestOptions = new RequestOptions();
		requestOptions
				.optionalTransform(new GlideRoundedCornersTransform(context, 5, type));
		// With a custom target Glide does not set the view itself. The close button becomes
		// visible only after a successful load, and no placeholder or error image is shown.
		Glide.with(context).load(url).apply(requestOptions).into(new SimpleTarget<Drawable>() {
			@Override
			public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
				imageView.setImageDrawable(resource);
				mIvClose.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * 加载正方形图片
	 * @param context
	 * @param url
	 * @param mHeadPic
	 */
	public static void loadPhotoCenterCrop(Context context, String url, ImageView mHeadPic) {
		//图片圆角
		RequestOptions requestOptions = new RequestOptions();
		requestOptions
				.optionalTransform(new GlideRoundedCornersTransform(context,
						// 圆角半径
						0,
						GlideRoundedCornersTransform.CornerType.ALL));
		Glide.with(context).load(url).apply(requestOptions).into(mHeadPic);

	}
	/**
	 * 获取网络封面
	 * @param context
	 * @param covoer
	 * @param iv
	 */
	public static void loadCover(Context context, String covoer, ImageView iv) {
		iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// These options apply to this request only, so other loads through this context are
		// unaffected. frame takes microseconds, so 1000000 picks the frame at one
		// second when the url is a video.
		Glide.with(context)
				.load(covoer)
				.apply(new RequestOptions().frame(1000000 * 1).centerCrop())
				.into(iv);
	}

}
