/*
 * Shows a course's lessons as a row of piano keys. init reads the class id from the launch extras,
 * and setViewsValue creates the key adapter and asks the presenter to load that id. The presenter
 * answers through loadCallbackData, which inflates one key per TimeLineBean into the horizontal
 * layout. Tapping an unlocked key marks it selected, shows its comment and cover, and points the
 * cover's click at the player; a locked key only opens a tip dialog. mSelectedView carries the
 * current selection between taps.
 */
package com.zalsafen.ydsteacher.ui.my.pianojourney;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.base.ui.activity.BaseActivity;
import com.base.ui.dialog.BaseDialog;
import com.base.ui.dialog.CommonTipDialog;
import com.base.ui.presenter.Presenter;
import com.library.util.activity.ActivityUtils;
import com.library.util.glide.ImageLoader;
import com.library.util.res.ResHelper;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.local.TimeLineBean;
import com.zalsafen.ydsteacher.ui.my.pianojourney.adapter.PianoKeyAdapter;
import com.zalsafen.ydsteacher.ui.my.pianojourney.logic.IPianoJourneyContract;
import com.zalsafen.ydsteacher.ui.my.pianojourney.logic.PianoJourneyPresenter;
import com.zalsafen.ydsteacher.ui.player.PlayerActivity;

import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * @Dese 我的功能 钢琴之旅
 */
@Presenter(PianoJourneyPresenter.class)
public class PianoJourneyActivity extends BaseActivity<IPianoJourneyContract.IPresenter>
		implements IPianoJourneyContract.IView,CustomAdapt {

	/**
	 * Extra key that show writes and init reads back.
	 */
	public final static String CLASS_ID = "class_id";

	private LinearLayout mHorizonKeyboardLl;
	private PianoKeyAdapter mAdapter;
	private ImageView mPlayerIv;
	private String mClassId="";
	/**
	 * Currently selected key; it is null until an unlocked key is first selected, which
	 * setViewSelect tolerates.
	 */
	private View mSelectedView=null;

	@Override
	public int getContentViewRsId() {
		return R.layout.activity_my_piano_journey;
	}

	@Override
	public void init() {
		if(getIntent()!=null&&getIntent().getExtras()!=null){
			mClassId = getIntent().getExtras().getString(CLASS_ID);
		}
	}

	@Override
	public void initView() {
		mHorizonKeyboardLl =  findViewById(R.id.horizon_keyboard_ll);
		mPlayerIv =  findViewById(R.id.item_player);
	}

	@Override
	public void initListener() {
	}

	@Override
	public void setViewsValue() {
		// The adapter must exist before loadData, because loadCallbackData reads it when the
		// presenter answers.
		mAdapter = new PianoKeyAdapter(mContext);
		getPresenter().loadData(mClassId);
	}

	@Override
	public void onClickDispatch(View v) {
		if(v.getId() == R.id.back_btn){
			finish();
		}
	}

	@Override
	public void loadCallbackData(List<TimeLineBean> dataList) {
		mAdapter.addData(dataList);
		String lastTitle="";
		// getView is called with a null convert view, so each item gets a fresh view and the
		// layout gets one child per item. lastTitle ends as the title of the last unlocked item:
		// for example, unlocked, unlocked, locked gives the second title.
		for(int i=0;i<mAdapter.getDataListSize();i++){
			View convertView =mAdapter.getView(i, null, mHorizonKeyboardLl);
			TimeLineBean bean =mAdapter.getItem(i);
			mHorizonKeyboardLl.addView(convertView);
			if(!bean.isLock()){
				lastTitle = bean.getTitle();
			}
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setClickKeyboard((ViewGroup) v,bean);
				}
			});
		}
		// Auto-selects the first key only when the first loaded item is unlocked, so a locked
		// first lesson does not pop the tip dialog on entry.
		if(dataList!=null&&dataList.size()>0&&!dataList.get(0).isLock()){
			setClickKeyboard((ViewGroup) mHorizonKeyboardLl.getChildAt(0),dataList.get(0));
		}

		setText(R.id.chapter_tv, ResHelper.getInstance().getString(R.string.my_piano_journey_last_title,lastTitle));
	}

	private void setClickKeyboard(final ViewGroup view,final TimeLineBean bean) {
		if(bean.isLock()){
			CommonTipDialog.create(mContext)
					.setTitle(R.string.my_piano_journey_dialog_title)
					.setMessage(R.string.my_piano_journey_dialog_message)
					.setLeftButton(R.string.my_piano_journey_dialog_btn_text, new BaseDialog.OnDialogClickListener() {
						@Override
						public void onDialogClick(Dialog dialog, View v, int which) {
							dialog.cancel();
						}
					})
					.show((BaseActivity) mContext);
		}else{
			// The old key is deselected before mSelectedView is replaced, otherwise it would stay
			// highlighted. The cover listener is replaced on each selection, so it always plays
			// the latest bean's video.
			setViewSelect(mSelectedView,false);
			setText(R.id.item_comment_tv, bean.getComment());
			ImageLoader.loadRoundImage(mPlayerIv, bean.getCover_url());
			mPlayerIv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PlayerActivity.show(mContext,bean.getCover_url(),bean.getVideo_url(),"");
				}
			});
			mSelectedView = view;
			setViewSelect(mSelectedView,true);
		}
	}

	private void setViewSelect(View v, boolean isSelected){
		// Recurses so every child of a key, such as its text and black-key images, takes the same
		// selected state.
		if(v==null){return;}
		v.setSelected(isSelected);
		if ((v instanceof ViewGroup)) {
			ViewGroup vp = (ViewGroup) v;
			for (int i = 0; i < vp.getChildCount(); i++) {
				setViewSelect(vp.getChildAt(i), isSelected);
			}
		}
	}

	public static void show(Context context, String class_lesson_id) {
		Bundle bundle = new Bundle();
		bundle.putString(CLASS_ID,class_lesson_id);
		ActivityUtils.launchActivity(context,PianoJourneyActivity.class,bundle);
	}

	@Override
	public float getSizeInDp() {
		return 375;
	}

	@Override
	public boolean isBaseOnWidth() {
		return false;
	}
}
