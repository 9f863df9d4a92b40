/*
 * Shows a lesson-package detail page on top of GoodsCommDetalsAct. initData requests the lesson
 * info, optRespEx routes each response by its request code, and reqSuccess stores the result in
 * httpResp and fills the header texts, video player and web view from it. The bottom button opens
 * the course catalog for a bought lesson; otherwise toBuys packs an order bundle and opens order
 * confirmation. A slide-up form lets a logged-in user who is neither teacher nor student send a
 * name, sex and birthday to become a teacher. The fields sex, teacherBrithday and scroll_y carry
 * that form's state and the scroll position between opening and closing it.
 */
package sellelix.cn.trial.shoppingcity.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.zalsafen.common.bean.resp.MyCourseResp;

import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.common.http.bean.BaseBean;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.library.common.Keys;
import com.library.common.LocalSaveServHelper;
import com.library.util.AnimationUtil;
import com.library.util.DateUtils;
import com.library.util.DeviceUtils;
import com.library.util.glide.ImageLoader;
import com.library.util.piano.ComponentParams;
import com.library.util.piano.JumperHelper;
import com.library.util.piano.ToastUtil;
import com.library.util.piano.Tools;
import com.library.util.res.ResHelper;
import com.zalsafen.ydsteacher.shoppingcity.R;
import com.vise.log.Logger;

import ent.zalsafen.cn.registers.LoginsActivity;
import ent.zalsafen.cn.registers.bean.resp.UserInfosResp;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import sellelix.cn.trial.bean.req.BecomeTeacherReq;
import sellelix.cn.trial.bean.req.LessonInfoReq;
import sellelix.cn.trial.bean.resp.GoodsDetailResp;
import sellelix.cn.trial.bean.resp.LessonInfoResp;
import sellelix.cn.trial.bean.resp.PriceLevelResp;
import sellelix.cn.trial.shoppingcity.adapter.DialogPriceLevelAdapter;
import sellelix.cn.trial.shoppingcity.helper.Player;

import lib.comm.umengs.ShareTool;
import lib.comm.umengs.bean.ShareDomains;

import ss.com.reslib.ResLibConfig;

public class BuyClassesDetailsAct extends GoodsCommDetalsAct
{

	/**
	 * Sets the inherited isLesson flag at construction, before any lifecycle setup of the base
	 * class runs.
	 */
	public BuyClassesDetailsAct()
	{
		isLesson = true;
	}

	/**
	 * Sex code sent with the become-teacher request. "2" goes with the female icon shown as
	 * selected and "1" with the male one. resetSex restores "2" as the default.
	 */
	private String sex = "2";
	/**
	 * Birthday from the time picker, held as Unix seconds in string form. Null means no date has
	 * been chosen, and sendBecomeTeacher refuses to send in that case.
	 */
	private String teacherBrithday;

	private void resetSex()
	{
		iv_female.setImageResource(R.drawable.female_teacher);
		iv_male.setImageResource(R.drawable.male_teacher_hide);
		sex = "2";
	}

	/**
	 * Used by the cancel button to close the form and also empty its inputs.
	 */
	private void resetBecomeTeacherInfo()
	{
		hideTeacherInfoLayout();
		resetTeacherInfoData();
	}

	/**
	 * Clears the name, birthday and sex back to defaults. It runs after cancel, after a successful
	 * request and after a failed one, so the form always reopens empty.
	 */
	private void resetTeacherInfoData()
	{
		tv_brithday.setText("");
		et_name.setText("");
		teacherBrithday = null;
		resetSex();
	}

	/**
	 * Hides the form and the blocking cover, plays the slide-down animation, and scrolls back to
	 * the offset last recorded in scroll_y.
	 */
	private void hideTeacherInfoLayout()
	{
		ll_info_layout.setVisibility(View.GONE);
		fl_teacher_cover.setVisibility(View.GONE);
		ll_info_layout.setAnimation(AnimationUtil.moveToViewBottom());
		mNestedScrollView.scrollTo(0, scroll_y);
	}

	/**
	 * Last scroll offset of the nested scroll view, captured on every touch there. It starts at 0.
	 */
	private int scroll_y = 0;

	@Override
	public void initView()
	{
		super.initView();
		mNestedScrollView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				// Returning false leaves normal scrolling intact; this listener only records the
				// position.
				scroll_y = v.getScrollY();
				return false;
			}
		});
		fl_teacher_cover.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				// The cover consumes every touch, so the page underneath cannot be used while the
				// form is open.
				return true;
			}
		});

        mGoodsDetailsTitleFuncLayout.isBuyClassesPage();
        mGoodsDetailsTitleFuncLayout.ll_become_teacher.setVisibility(View.VISIBLE);
        mGoodsDetailsTitleFuncLayout.ll_become_teacher.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view)
			{
			    // Login comes first. After that, a stored teacher or student profile only gets a
			    // toast. Every other logged-in user, including one with no stored profile, sees
			    // the form slide up.
			    if (!LocalSaveServHelper.isLogin(mContext)) {
					Tools.showToast("请先登录~");
					JumperHelper.launchActivity(mContext, LoginsActivity.class);
				} else {
					UserInfosResp userInfosResp = LocalSaveServHelper.getUserInfos(mContext);

					if (userInfosResp != null && userInfosResp.isTeacher()) {
						Tools.showToast("您已经是老师了~");
					} else if (userInfosResp != null && userInfosResp.isStudent()) {
						Tools.showToast("您已经是学生了~");
					} else {
						ll_info_layout.setVisibility(View.VISIBLE);
						fl_teacher_cover.setVisibility(View.VISIBLE);
						ll_info_layout.setAnimation(AnimationUtil.moveToViewLocation());
					}
				}
			}
		});

		iv_female.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				DeviceUtils.hideIMM(mContext, et_name);

				resetSex();
			}
		});
		iv_male.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				DeviceUtils.hideIMM(mContext, et_name);

				iv_female.setImageResource(R.drawable.female_teacher_hide);
				iv_male.setImageResource(R.drawable.male_teacher);
				sex = "1";
			}
		});
		ll_brithday.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				DeviceUtils.hideIMM(mContext, et_name);
				// The picker opens on the current date. For example, a selected date of
				// 1000000000000 ms becomes teacherBrithday "1000000000", since milliseconds are
				// divided by 1000.
				Calendar calendar = Calendar.getInstance();
				new TimePickerBuilder(mContext, new OnTimeSelectListener() {
					@Override
					public void onTimeSelect(Date date, View v)
					{//选中事件回调
						tv_brithday.setText(DateUtils.getStringByDate(date, DateUtils.parsePatterns[1]));
						teacherBrithday = (date.getTime() / 1000) + "";
					}
				})
						.setDate(calendar)
						.setTitleText("选择时间")
						.setSubmitColor(Color.parseColor("#D6A96D"))
						.setCancelColor(Color.BLACK)
						.build()
						.show();
			}
		});
		//取消
		tv_canel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				DeviceUtils.hideIMM(mContext, et_name);

				resetBecomeTeacherInfo();
			}
		});
		//发布
		tv_send.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				sendBecomeTeacher();
			}
		});
		// Right bottom button: not logged in leads to login, and no lesson data yet gives a toast.
		// If the lesson is bought, directory_type 0 is rejected; otherwise the catalog opens with
		// a MyCourseResp carrying class_id as a string and type "1". If not bought, the order page
		// opens and this page finishes.
		mBottomFuncLayout.isBuyClassesPage().setClicks(mBottomFuncLayout.mRightFuncTv, new View.OnClickListener() {
			@Override
			public void onClick(View view)
			{
				if (!LocalSaveServHelper.isLogin(mContext))
				{
					Tools.showToast("请先登录~");
					JumperHelper.launchActivity(mContext, LoginsActivity.class);
				} else
				{
					if (httpResp == null)
					{
						Tools.showToast("数据获取失败~");
						return;
					}
					if (httpResp.isBuy()) {
							//进入学习
							if (httpResp.directory_type == 0) {
								Tools.showToast("没有当前课程类型~");
								return;
							}
						MyCourseResp myCourseResp = new MyCourseResp();

							myCourseResp.setDirectory_type(httpResp.directory_type);
							myCourseResp.setClass_lesson_id(httpResp.class_id+"");
							myCourseResp.setType("1");

						Bundle bundle = new Bundle();
							bundle.putParcelable("class_bean", myCourseResp);
							JumperHelper.launchActivity(mContext, bundle, ComponentParams.CATALOG_FIRST);

					} else
					{
						if (httpResp != null) {
							toBuys();
							finish();
						}
					}
				}
			}
		});

		mGoodsDetailsTitleFuncLayout.hideDescFunc5();

		mCommTitleFuncLayout.isBuyClassesPage().setClicks(mCommTitleFuncLayout.mRightFuncIv, new View.OnClickListener() {
			@Override
			public void onClick(View view)
			{
				ResLibConfig.isDebug();
			}
		}).setClicks(mCommTitleFuncLayout.mCommFuncIv, new View.OnClickListener() {
			@Override
			public void onClick(View view)
			{
				Tools.show("分享");
				ShareDomains shareDomains = new ShareDomains();

				if (httpResp == null){
					Tools.showToast("数据获取失败~");
					return;
				}
				// The share link is lesson_share when it is non-empty, else share_url. Title and
				// description both use the lesson name.
				shareDomains.url = httpResp.share_url;
				shareDomains.title = httpResp.name;
				shareDomains.desc = httpResp.name;
				shareDomains.pic = httpResp.cover_url;
				shareDomains.showType = 1;

				if (Tools.isEmpty(httpResp.lesson_share)){
					shareDomains.url = httpResp.share_url;
				} else {
					shareDomains.url = httpResp.lesson_share;
				}

				ShareTool.runShare(BuyClassesDetailsAct.this, shareDomains);
			}
		});

		// Teachers get no bottom bar, and the scroll view's bottom margin drops to 0 so it fills
		// the freed space.
		UserInfosResp userInfosResp = LocalSaveServHelper.getUserInfos(mContext);

		if (userInfosResp != null && userInfosResp.isTeacher()) {
			mBottomFuncLayout.setVisibility(View.GONE);
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mNestedScrollView.getLayoutParams();
            if (layoutParams != null) {
				layoutParams.bottomMargin = 0;
				mNestedScrollView.setLayoutParams(layoutParams);
			}
		}
	}

	// 成为老师，发布成为老师需要的信息
	private void sendBecomeTeacher()
	{
		// Checks the name first and then the birthday, stopping with a toast at the first empty
		// one. Only when both are set does it close the form, fill the inherited json_teacher and
		// send CMD_BECOME_TEACHER. The reply reaches optRespEx on success or showError on failure.
		DeviceUtils.hideIMM(mContext, et_name);
		String name = et_name.getText().toString();
		if (TextUtils.isEmpty(name))
		{
			ToastUtil.showShort("姓名不能为空");
			return;
		}
		if (TextUtils.isEmpty(teacherBrithday))
		{
			ToastUtil.showShort("请选择出生日期");
			return;
		}
		hideTeacherInfoLayout();
		json_teacher = new BecomeTeacherReq();
		json_teacher.name = name;
		json_teacher.sex = sex;
		json_teacher.birthday = teacherBrithday;
		getPresenter().request(getReq(Keys.CMD_BECOME_TEACHER), Keys.CMD_BECOME_TEACHER);
	}

	/**
	 * Price level picked in the dialog. toBuys passes it on as key_bean_ii, and it stays null if
	 * none was picked.
	 */
	private PriceLevelResp resp;
	private void showPriceLevelDialog(List<PriceLevelResp> nets)
	{
		// Runs when a CMD_PRICE_LEVEL response arrives. It shows a full-width dialog at the bottom
		// of the screen with a horizontal list of the levels. Tapping one stores it in resp and
		// updates the labels; for example, month 3 puts "3个月" into the selected-price string.
		View view = View.inflate(mContext, R.layout.dialog_price_level, null);
		final Dialog dialog = new Dialog(mContext, R.style.DialogTheme_NoTitle);
		dialog.setContentView(view);

		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		// 在显示之前设置属性
		window.setAttributes(params);
		window.setWindowAnimations(R.style.pic_gallery_dialog_animstyle);

		dialog.setCanceledOnTouchOutside(true);

		dialog.show();

		final TextView tv_level = (TextView) dialog.findViewById(R.id.tv_level);
		final TextView tv_price = (TextView) dialog.findViewById(R.id.tv_price);
		TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
		tv_confirm.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Confirm orders with whatever resp currently holds, then closes both the dialog
				// and the page.
				toBuys();
				dialog.cancel();
				finish();
			}
		});

		RoundedImageView iv_price_level = (RoundedImageView) dialog.findViewById(R.id.iv_price_level);
		if (httpResp != null && !TextUtils.isEmpty(httpResp.cover_url)) {
			ImageLoader.loadImage(iv_price_level, httpResp.cover_url);
		}

		RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);

		DialogPriceLevelAdapter mRecyclerViewAdapter = new DialogPriceLevelAdapter(mContext);
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerView.setLayoutManager(manager);

		recyclerView.setAdapter(mRecyclerViewAdapter);
		mRecyclerViewAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
			@Override
			public void click(BaseBean data, int pos)
			{
				resp = (PriceLevelResp) data;
				tv_level.setText(ResHelper.getInstance().getString(R.string.price_level_selected_price, resp.getMonth()+"个月"));
				tv_price.setText(resp.getPrice());
			}

			@Override
			public void click(String el, int position)
			{

			}
		});
		mRecyclerViewAdapter.setFirst(true);
		mRecyclerViewAdapter.addData(nets);
	}

	private void toBuys()
	{
		// mBundle is shared with the look-back jump, so it is cleared first to drop earlier
		// extras. httpResp must be non-null here; both callers reach this only after the lesson
		// data has loaded. The price is the highest price, goods_id comes from lesson_pack_id, and
		// isGoods is false to mark a lesson order.
		mBundle.clear();
		GoodsDetailResp goodsBean = new GoodsDetailResp();
		goodsBean.name = httpResp.name;
		goodsBean.price = "" + httpResp.getMaxPrices();
		goodsBean.goods_id = httpResp.lesson_pack_id;
		goodsBean.images = httpResp.getImages();
		goodsBean.cover_url = httpResp.cover_url;
		goodsBean.isGoods = false;

		mBundle.putSerializable("key_bean", goodsBean);
		mBundle.putSerializable("key_bean_ii", resp);
		mBundle.putBoolean("key_boolean", false);
		JumperHelper.launchActivity(mContext, OrderConfirmActivity.class, mBundle);
	}

	@Override
	public void initData()
	{
		Logger.e(TAG, "================发起网络请求================");
		// goods_id is inherited and identifies the lesson package; the request is skipped if there
		// is no presenter.
		if (getPresenter() != null)
			getPresenter().request(new LessonInfoReq(goods_id), Keys.CMD_LESSON_INFO_REQ);
	}

	@Override
	public void showError(int errorCode, String msg, int reqCode)
	{
		// The base class handles the error first. A become-teacher failure, or request code 0,
		// then clears the form; its message is shown only when it contains "已经报名".
		super.showError(errorCode, msg, reqCode);
		if (reqCode == Keys.CMD_BECOME_TEACHER || reqCode == 0) {
			if (!TextUtils.isEmpty(msg) && msg.contains("已经报名")) {
				ToastUtil.showShort(msg);
			}
			resetTeacherInfoData();
		}
	}

	@Override
	public <X> void optRespEx(X data, int reqCode)
	{
		// Dispatches on request code, and codes not listed are ignored. Lesson data is cast and
		// handed to reqSuccess, which stores it in the field.
		if (reqCode == Keys.CMD_PRICE_LEVEL)
			showPriceLevelDialog((List<PriceLevelResp>) data);
		else if (reqCode == Keys.CMD_BECOME_TEACHER)
		{
			resetTeacherInfoData();
			ToastUtil.showLong(mContext.getResources().getString(R.string.become_teacher_tip));
		} else if (reqCode == Keys.CMD_LESSON_INFO_REQ) {
			LessonInfoResp httpResp = (LessonInfoResp) data;
			reqSuccess(httpResp);
		}
	}

	private void skipBecomeTeacherAct()
	{
		Bundle bundle = new Bundle();
		if (httpResp != null && !TextUtils.isEmpty(httpResp.be_teacher_qrcode)) {
			bundle.putString("key_string", httpResp.be_teacher_qrcode);
		}
		JumperHelper.launchActivity(mContext, BecomeTeacherAct.class, bundle);
	}

	LessonInfoResp httpResp;

	public void reqSuccess(LessonInfoResp httpResp)
	{
		// The field is assigned even when the response is null, in which case nothing on screen is
		// filled. A bought lesson relabels the bottom button to continue studying.
		this.httpResp = httpResp;
		if (this.httpResp != null) {
			if (this.httpResp.isBuy()) {
				mBottomFuncLayout.rightDesc("继续学习");
			}

			Player.play(mGoodsDetailsTitleFuncLayout.mPlayerFuncView, this.httpResp.video_url, this.httpResp.cover_url);
			mGoodsDetailsTitleFuncLayout.mDescFunc1Tv.setText("" + httpResp.name);
			mGoodsDetailsTitleFuncLayout.mDescFunc3Tv.setText("具体价格以校区为准");
			mGoodsDetailsTitleFuncLayout.mLessonInfoNameFuncTv.setText("" + httpResp.desc);
			mGoodsDetailsTitleFuncLayout.mLessonInfoNameFuncTv.setSelected(true);
			mGoodsDetailsTitleFuncLayout.mLessonInfoNumsFuncTv.setText("" + httpResp.getLessonCount());
			mGoodsDetailsTitleFuncLayout.mInfosFuncLayout.addImages(httpResp.getBbsImages());

			mGoodsDetailsTitleFuncLayout.isBuyClassesPageDescII(httpResp.price_desc).isBuyClassesPageDesc(httpResp.slogan).goToFengcai(new View.OnClickListener() {
				@Override
				public void onClick(View view)
				{
					// Reads the current httpResp at click time and passes the class and pack ids
					// as strings together with the lesson name.
					mBundle.clear();
					mBundle.putString("class_id", (String.valueOf(BuyClassesDetailsAct.this.httpResp.class_id)));
					mBundle.putString("pack_id", (String.valueOf(BuyClassesDetailsAct.this.httpResp.lesson_pack_id)));
					mBundle.putString("title", BuyClassesDetailsAct.this.httpResp.name);
					JumperHelper.launchActivity(mContext, mBundle, ComponentParams.MAIN_WANGQI_FENGCAI);
				}
			});

			// The detail body comes from info_url, loaded into the inherited web view.
			mWebView.loadUrl(httpResp.info_url);
		}
	}

	private void showBecomeTeacherDialog() {

	}

}
