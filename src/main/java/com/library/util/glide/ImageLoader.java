/*
 * Static helpers that load images into an ImageView through Glide, usually from a String path or,
 * in the setImage family, from any model object Glide accepts. Each public entry point builds a
 * RequestOptions value from its arguments and then starts one Glide request. That value sets the
 * scale type, the placeholder and error resources, and a rounded-corner, circle or blur
 * transformation. Overloads with fewer arguments fill in ic_default_banner and zero radii, then
 * delegate to a fuller overload. The setImage chain funnels into two six-argument overloads, which
 * also log each load result to standard output.
 */
package com.library.util.glide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.library.R;
import com.library.host.HostHelper;

import ss.com.reslib.helper.AdjustHelper;

public class ImageLoader {
    private static final String TAG = "ImageLoader";

    /**
     * Applies no RequestOptions, so there is no placeholder, error image or transformation. The
     * request uses the view's own context, so Glide ties it to that context's lifecycle.
     */
    public static void onlyLoadImage(ImageView imageView, String path) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView.getContext())
                .load(path)
                .into(imageView);
    }

    /**
     * Uses the default banner as placeholder and a radius of 0, so no rounding is applied.
     */
    public static void loadImage0(ImageView imageView, String path) {
        loadImage0(imageView, path, R.drawable.ic_default_banner, 0);
    }

    public static void loadImage(ImageView imageView, String path) {
        loadImage(imageView, path, R.drawable.ic_default_banner, 0);
    }

    public static void loadImage(ImageView imageView, String path, int placeholder) {
        loadImage(imageView, path, placeholder, 0);
    }

    /**
     * CheckResult is suppressed because the builder calls below return a value that is dropped;
     * they change options in place.
     */
    @SuppressLint("CheckResult")
    public static void loadImage0(ImageView imageView, String path, int placeholder, int round) {
        if (imageView == null) {
            return;
        }
        // centerInside scales the whole image to fit inside the view. The otherwise identical
        // loadImage uses centerCrop instead.
        RequestOptions options = new RequestOptions().centerInside();
        // Resource ids are positive, so 0 (or a negative value) means no placeholder.
        if (placeholder > 0) {
            options.placeholder(placeholder);
        }
        // A radius of 0 skips the rounded-corner transform entirely.
        if (round > 0) {
            options.transform(new GlideRoundTransform(imageView.getContext(), round));
        }
        Glide.with(imageView.getContext())
                .load(path)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载实际图（非控件）
     */
    @SuppressLint("CheckResult")
    public static void loadImage1(ImageView imageView, String path, int placeholder, int round) {
        Glide.with(imageView.getContext())
                .load(path)
                .into(imageView);
    }

    @SuppressLint("CheckResult")
    public static void loadImage(ImageView imageView, String path, int placeholder, int round) {
        if (imageView == null) {
            return;
        }
        // centerCrop fills the view and crops any overflow. This is the one difference from
        // loadImage0.
        RequestOptions options = new RequestOptions().centerCrop();
        if (placeholder > 0) {
            options.placeholder(placeholder);
        }
        if (round > 0) {
            options.transform(new GlideRoundTransform(imageView.getContext(), round));
        }
        Glide.with(imageView.getContext())
                .load(path)
                .apply(options)
                .into(imageView);
    }

    /**
     * Rounds the corners with the library's standard radius and shows the default banner while
     * loading.
     */
    public static void loadRoundImage(ImageView imageView, String path) {
        loadRoundImage(imageView, path, R.drawable.ic_default_banner);
    }

    public static void loadRoundImage(ImageView imageView, String path, int placeholder) {
        if (imageView == null) {
            return;
        }
        // The radius comes from the glide_round_angle dimension, converted to whole pixels. If
        // that dimension resolves to 0, loadImage applies no rounding.
        loadImage(imageView, path, placeholder, imageView.getContext().getResources().getDimensionPixelSize(R.dimen.glide_round_angle));
    }

    public static void loadRoundImage1(ImageView imageView, String path) {
        loadRoundImage1(imageView, path, R.drawable.ic_default_banner);
    }

    /**
     * 加载实际图（非控件）
     */
    public static void loadRoundImage1(ImageView imageView, String path, int placeholder) {
        if (imageView == null) {
            return;
        }
        // Passes the same pixel radius from glide_round_angle, together with the placeholder, to
        // loadImage1.
        loadImage1(imageView, path, placeholder, imageView.getContext().getResources().getDimensionPixelSize(R.dimen.glide_round_angle));
    }

    /**
     * Glide is bound to the application context from HostHelper, so the request follows the app's
     * lifecycle rather than an activity's.
     */
    public static void loadCircle(ImageView imageView, String path) {
        if (imageView == null) {
            return;
        }
        RequestOptions options = RequestOptions
                .bitmapTransform(new CircleCrop());
        Glide.with(HostHelper.getInstance().getAppContext())
                .load(path)
                .apply(options)
                .into(imageView);
    }

    /**
     * Does the same circle-cropped load as the overload above; only the argument order differs.
     */
    public static void loadCircle(String path, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        RequestOptions options = RequestOptions
                .bitmapTransform(new CircleCrop());
        Glide.with(HostHelper.getInstance().getAppContext())
                .load(path)
                .apply(options)
                .into(imageView);
    }

    /**
     * The blur transformation is built with the caller's context, while the request itself uses
     * the application context.
     */
    public static void loadBlur(String path, ImageView imageView, Context context) {
        if (imageView == null) {
            return;
        }
        RequestOptions options = RequestOptions.bitmapTransform(
                new BlurTransformation(context));
        Glide.with(HostHelper.getInstance().getAppContext())
                .load(path)
                .apply(options)
                .into(imageView);
    }

    /**
     * 设置某个ImageVIew的引用地址：
     * 1.传入字符串则加载对应的字符串地址
     * 2.传入对应的Uri则读取对应的Uri中的图片
     * 3.传入对应的ResId则加载对应的ResId
     * ps：之所以使用Object作为对象，是为了方便加载，不需要特地考虑当前对应的参数是什么类型.
     *
     * @param context   上下文
     * @param imageView 加载的图片的载体
     * @param object    图片地址
     */
    public static void setImage(Context context, ImageView imageView, Object object) {
        // The chain runs through the five-int overload, which always passes true. The image is
        // therefore circle-cropped, and both 0 ids fall back to ic_default_banner.
        setImage(context, imageView, object, 0, 0);
    }

    /**
     * 设置某个ImageVIew的引用地址：
     * 1.传入字符串则加载对应的字符串地址
     * 2.传入对应的Uri则读取对应的Uri中的图片
     * 3.传入对应的ResId则加载对应的ResId
     * ps：之所以使用Object作为对象，是为了方便加载，不需要特地考虑当前对应的参数是什么类型.
     *
     * @param context     上下文
     * @param imageView   加载的图片的载体
     * @param object      默认加载的图片地址
     * @param errorId     加载时候的错误的Resource
     * @param placeholder 加载的loading图
     */
    public static void setImage(Context context, ImageView imageView, Object object, int errorId, int placeholder) {
        // Always requests a circle crop. For example, setImage(ctx, view, url, 0, 0) ends up
        // circle-cropped with the default banner as both placeholder and error image.
        ImageLoader.setImage(context, imageView, object, errorId, placeholder, true);
    }

    /**
     * 设置某个ImageVIew的引用地址：
     * 1.传入字符串则加载对应的字符串地址
     * 2.传入对应的Uri则读取对应的Uri中的图片
     * 3.传入对应的ResId则加载对应的ResId
     * ps：之所以使用Object作为对象，是为了方便加载，不需要特地考虑当前对应的参数是什么类型.
     *
     * @param context     上下文
     * @param imageView   加载的图片的载体
     * @param object      默认加载的图片地址
     * @param errorId     加载时候的错误的Resource
     * @param placeholder 是否裁剪为圆形，否则使用默认的错误图和loading图
     */
    public static void setImage(Context context, ImageView imageView, Object object, int errorId, boolean placeholder) {
        // With true, the caller's errorId is kept and the placeholder is 0, which later falls back
        // to the default banner. With false, both become the default banner. The flag is then
        // passed on as the circle-crop switch.
        int errId;
        if (placeholder) {
            errId = 0;
        } else {
            errId = R.drawable.ic_default_banner;
            errorId = R.drawable.ic_default_banner;
        }
        setImage(context, imageView, object, errorId, errId, placeholder);
    }

    /**
     * 设置某个ImageVIew的引用地址：
     * 1.传入字符串则加载对应的字符串地址
     * 2.传入对应的Uri则读取对应的Uri中的图片
     * 3.传入对应的ResId则加载对应的ResId
     * ps：之所以使用Object作为对象，是为了方便加载，不需要特地考虑当前对应的参数是什么类型.
     *
     * @param context       上下文
     * @param imageView     加载的图片的载体
     * @param gifFrameImage 默认加载的图片地址
     * @param spec          显示图片的规格
     */
    public static void setDefImage(Context context, ImageView imageView, Object gifFrameImage, AdjustHelper.Specification spec) {
        // The null drawables make the Drawable overload use ic_default_banner for both placeholder
        // and error, with no circle crop.
        setImage(context, imageView, gifFrameImage, null, null, false);
    }

    /**
     * 设置某个ImageVIew的引用地址：
     * 1.传入字符串则加载对应的字符串地址
     * 2.传入对应的Uri则读取对应的Uri中的图片
     * 3.传入对应的ResId则加载对应的ResId
     * ps：之所以使用Object作为对象，是为了方便加载，不需要特地考虑当前对应的参数是什么类型.
     *
     * @param context        上下文
     * @param imageView      加载的图片的载体
     * @param object         默认加载的图片地址
     * @param errorDrawable  加载时候的错误的Resource
     * @param placeDrawable  加载的loading图
     * @param placeholderVle 是否裁剪为圆形
     */
    public static void setImage(Context context, ImageView imageView, Object object, Drawable errorDrawable, Drawable placeDrawable, boolean placeholderVle) {
        RequestOptions options = new RequestOptions();

        // This must come before the placeholder and error calls, because it replaces the options
        // object and would discard anything set earlier.
        if (placeholderVle) {
            options = RequestOptions.bitmapTransform(new CircleCrop());
        }
        if (placeDrawable != null) {
            options.placeholder(placeDrawable);
        } else {
            options.placeholder(R.drawable.ic_default_banner);
        }
        if (errorDrawable != null) {
            options.error(errorDrawable);
        } else {
            options.error(R.drawable.ic_default_banner);
        }
        // The application context keeps the request independent of any activity lifecycle.
        RequestManager manager = Glide.with(context.getApplicationContext());

        // When object is null, no request is started and the view keeps its current content.
        if (object != null) {
            manager
                    .load(object)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            System.out.println("====加载图片失败=====");
                            System.out.println(e);
                            System.out.println(model);
                            System.out.println(target);
                            System.out.println(isFirstResource);
                            // Returning false lets Glide go on with its normal handling, showing
                            // the error drawable on failure or the loaded image on success.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            System.out.println("====加载图片成功=====");
                            System.out.println(resource);
                            System.out.println(model);
                            System.out.println(target);
                            System.out.println(isFirstResource);
                            return false;
                        }
                    })
                    .apply(options)
                    .into(imageView);
        }
    }


    /**
     * 设置某个ImageVIew的引用地址：
     * 1.传入字符串则加载对应的字符串地址
     * 2.传入对应的Uri则读取对应的Uri中的图片
     * 3.传入对应的ResId则加载对应的ResId
     * ps：之所以使用Object作为对象，是为了方便加载，不需要特地考虑当前对应的参数是什么类型.
     *
     * @param context        上下文
     * @param imageView      加载的图片的载体
     * @param object         默认加载的图片地址
     * @param errorId        加载时候的错误的Resource
     * @param placeholder    加载的loading图
     * @param placeholderVle 是否裁剪为圆形
     */
    public static void setImage(Context context, ImageView imageView, Object object, int errorId, int placeholder, boolean placeholderVle) {
        // Returns before creating any options, so a missing view costs no work.
        if (imageView == null) {
            return;
        }

        try {
            RequestOptions options = new RequestOptions();

            // The circle crop replaces the fresh options first, so the placeholder and error set
            // below end up on the object actually applied.
            if (placeholderVle) {
                options = RequestOptions.bitmapTransform(new CircleCrop());
            }
            // A 0 id means "not given", and the default banner is used instead.
            if (placeholder != 0) {
                options.placeholder(placeholder);
            } else {
                options.placeholder(R.drawable.ic_default_banner);
            }
            if (errorId != 0) {
                options.error(errorId);
            } else {
                options.error(R.drawable.ic_default_banner);
            }
            if (context != null || context != null) {
                RequestManager manager = Glide.with(context.getApplicationContext());

                if (object != null) {
                    manager
                            .load(object)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    System.out.println("====加载图片失败=====");
                                    System.out.println(e);
                                    System.out.println(model);
                                    System.out.println(target);
                                    System.out.println(isFirstResource);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    System.out.println("====加载图片成功=====");
                                    System.out.println(resource);
                                    System.out.println(model);
                                    System.out.println(target);
                                    System.out.println(isFirstResource);
                                    return false;
                                }
                            })
                            .apply(options)
                            .into(imageView);
                } else if (errorId != 0) {
                    imageView.setImageResource(errorId);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置某个ImageVIew的引用地址：
     * 1.传入字符串则加载对应的字符串地址
     * 2.传入对应的Uri则读取对应的Uri中的图片
     * 3.传入对应的ResId则加载对应的ResId
     * ps：之所以使用Object作为对象，是为了方便加载，不需要特地考虑当前对应的参数是什么类型.
     *
     * @param context   上下文
     * @param imageView 加载的图片的载体
     * @param object    默认加载的图片地址
     * @param resId     加载时候的错误及loading的Resource
     */
    public static void setImage(Context context, ImageView imageView, Object object, int resId) {
        // Uses one id for both the error and loading images. Through the five-argument overload,
        // the result is also circle-cropped.
        setImage(context, imageView, object, resId, resId);
    }
}
