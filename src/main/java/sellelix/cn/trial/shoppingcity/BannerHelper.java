/*
 * Sets up a Banner carousel from a list of image paths. The static `of` creates a throwaway helper
 * and calls `off`, which installs a MyLoader, the images, the animation, 3-second autoplay and the
 * indicator, then starts the banner and forwards clicks to a callback. MyLoader builds each page's
 * ImageView and loads its path through Glide, using a layered default banner image as both
 * placeholder and error image. The RESTRICT flag controls two things: whether pages use rounded
 * views, and whether neighbouring pages are shown and scaled.
 */
package sellelix.cn.trial.shoppingcity;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalsafen.ydsteacher.shoppingcity.R;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.transformer.ScaleInTransformer;

import java.util.ArrayList;
import java.util.List;

import sellelix.cn.imageviews.YuanJiaoImageView;

import ss.com.reslib.ResLibConfig;
import ss.com.reslib.helper.LayerDrawableFactory;
import ss.com.reslib.utils.CommonCallBackI;

public class BannerHelper {

    /**
     * The callback may be null, in which case clicks are ignored; RESTRICT is passed through
     * unchanged to both the loader and the paging style.
     */
    public static void of(Context context, Banner banner, CommonCallBackI callBackI,boolean RESTRICT, List<String> datas) {
        new BannerHelper().off(context, banner, callBackI,RESTRICT, datas);
    }
    private Context mContext;
    public ArrayList<String> list_path;

    public void off(Context context, Banner banner, final CommonCallBackI callBackI,boolean RESTRICT, List<String> datas) {
        new ArrayList<>();
        //设置banner样式
        banner.setBannerStyle(0);
        //设置图片加载器
        banner.setImageLoader(new MyLoader(RESTRICT));
        banner.setImages(datas);
        for (String str:datas){
            System.out.println("str:"+str);
        }

        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);

        //设置轮播间隔时间
        banner.setDelayTime(3000);
        //设置是否为自动轮播
        banner.isAutoPlay(true);

        //圆角模式下显示两侧页面并缩放
        if (RESTRICT) {
        // Only in rounded mode does the banner switch to its padding style, showing the edges of
        // neighbouring pages scaled by ScaleInTransformer.
        banner.setPaddingStyle().setPageTransformer(true, new ScaleInTransformer());
        }

        banner.setIndicatorGravity(6)
                .start();
        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position handed over is the one the banner reports for the clicked page, so
                // callers map it back to their own data list.
                if(callBackI!=null) callBackI.doCallback(position);
            }
        });

    }

    /**
     * The loader is chosen per banner by the radius flag given at construction, which decides the
     * kind of ImageView built for every page.
     */
    class MyLoader extends ImageLoader {

        public boolean isRadius = false;

        public MyLoader(boolean radius) {
            isRadius = radius;
        }

        @Override
        public void displayImage(Context context, Object path, final ImageView imageView) {
            System.out.println("path:==========================");
            System.out.println("path:" + path);
            System.out.println("path:==========================");
            RequestOptions options = new RequestOptions();
            // A fresh layered default image is built on each call, and the same instance serves as
            // placeholder and error image, so a failed load looks like a load still in progress.
            LayerDrawable drawable = LayerDrawableFactory.create(context, R.drawable.ic_default_banner);
            options.placeholder(drawable);
            options.error(drawable);
            // Glide is bound to the application context, so these requests follow the application
            // lifecycle rather than the hosting screen's.
            Glide.with(context.getApplicationContext()).load(path).apply(options).into(imageView);
        }


        @Override
        public ImageView createImageView(Context context) {
            // Rounded pages get a radius taken from the px12 dimension via ResLibConfig.px; both
            // branches stretch images with FIT_XY.
            if (isRadius) {
                YuanJiaoImageView imageView = new YuanJiaoImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setRadius(ResLibConfig.px(context,R.dimen.px12));
                return imageView;
            } else {
                System.out.println("=========创建imagevew========");
                ImageView imageView = super.createImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                return imageView;
            }
        }
    }
}
