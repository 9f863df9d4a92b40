/*
 * Shows and edits the signed-in user's profile: avatar, real name, phone, nickname, birthday and
 * sex. The rows are filled from the locally cached user record, and each click opens a dialog,
 * picker or image selector for one field. Every edit goes through submitHttpTask, which copies the
 * other fields from the cache so the presenter always gets a full record. When the presenter
 * answers in optResp, the new record is cached, the rows are redrawn and an update event is
 * posted. An avatar change first picks or shoots an image, then uploads it and sends the returned
 * object key as head_img.
 */
package ent.oneweone.cn.my.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalsafen.common.permission.PermissionCompat;
import cn.zalsafen.common.widget.SettingItem;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.base.ui.dialog.BaseDialog;
import com.base.ui.dialog.CommonDialog;
import com.base.ui.dialog.CommonListDialog;
import com.base.ui.fragment.BaseFragmentWrap;
import com.base.ui.presenter.Presenter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.library.common.Keys;
import com.library.common.LocalSaveServHelper;
import com.library.util.EventBusUtils;
import com.library.util.glide.ImageLoader;
import com.library.util.piano.JumperHelper;
import com.library.util.piano.Tools;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.vise.log.Logger;

import ent.oneweone.cn.my.R;
import ent.oneweone.cn.my.dialog.UserInputDialog;
import ent.oneweone.cn.my.helper.Exit;
import ent.oneweone.cn.my.presenter.PersonalProfilePresenter;
import ent.zalsafen.cn.registers.LoginsActivity;
import ent.zalsafen.cn.registers.bean.req.ModifyUserInfosReq;
import ent.zalsafen.cn.registers.bean.resp.UserInfosResp;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import sellelix.cn.alioss.OssHelper;
import sellelix.cn.alioss.config.Callback;
import sellelix.cn.alioss.config.OssConstant;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人资料
 */
@Presenter(PersonalProfilePresenter.class)
public class PersonalProfileIIFragment extends BaseFragmentWrap<UserInfosResp, PersonalProfilePresenter>
{

    public ImageView mHeadImgFuncIv, mCoverFuncIv;
    public SettingItem mFunc1ItemLayout, mFunc2ItemLayout, mFunc3ItemLayout, mFunc4ItemLayout, mFunc5ItemLayout, mFunc6ItemLayout;
    private TextView mChangePicTv, mExitFuncTv;

    /**
     * Cached user record, read again from LocalSaveServHelper in fitData and at the start of every
     * click. submitHttpTask treats null as "not logged in" and uses it to fill the fields an edit
     * leaves out.
     */
    private UserInfosResp resp;
    /**
     * Last head_img read from the cache; fitData loads it into the avatar row only when it is
     * non-empty.
     */
    public String avatar = "";

    /**
     * Tells optResp whether to reload the avatar image. Only the upload path sets it true; every
     * other edit sets it false, so text edits leave the current image alone.
     */
    public boolean reload;
    /**
     * Kept as fields so the confirm listener can reach the dialog it belongs to and read its
     * EditText.
     */
    public CommonDialog mNamesDialog;
    private CommonDialog input;

    @Override
    public void init(){
        super.init();
    }

    @Override
    public int getContentViewRsId(){
        return R.layout.activity_persional_profile_layout;
    }

    @Override
    public void initViews(){
        mExitFuncTv = (TextView) findViewById(R.id.login_func_tv);
        mHeadImgFuncIv = (ImageView) findViewById(R.id.head_img_func_iv);
        mCoverFuncIv = (ImageView) findViewById(R.id.cover_func_iv);
        mChangePicTv = (TextView) findViewById(R.id.change_pic_func_tv);

        mFunc1ItemLayout = (SettingItem) findViewById(R.id.func1_item_layout);
        mFunc2ItemLayout = (SettingItem) findViewById(R.id.func2_item_layout);
        mFunc3ItemLayout = (SettingItem) findViewById(R.id.func3_item_layout);
        mFunc4ItemLayout = (SettingItem) findViewById(R.id.func4_item_layout);
        mFunc5ItemLayout = (SettingItem) findViewById(R.id.func5_item_layout);
        mFunc6ItemLayout = (SettingItem) findViewById(R.id.func6_item_layout);
        // Titles and right-side layouts are set here; the values come from fitData just below.
        mFunc1ItemLayout.mItemTitle.setText("头像");
        mFunc1ItemLayout.mImgsFuncIv.setVisibility(View.VISIBLE);
        mFunc1ItemLayout.mImgsFuncIv.setImageResource(R.drawable.temp_icon);
        mFunc2ItemLayout.mItemTitle.setText("姓名");
        mFunc3ItemLayout.mItemTitle.setText("手机号");
        mFunc4ItemLayout.mItemTitle.setText("昵称");
        mFunc5ItemLayout.mItemTitle.setText("生日");
        mFunc6ItemLayout.mItemTitle.setText("性别");
        mFunc1ItemLayout.showImgsView();
        mFunc2ItemLayout.showRightAll("");
        mFunc3ItemLayout.showRightAll("");
        mFunc4ItemLayout.showRightAll("");
        mFunc5ItemLayout.showRightAll("");
        mFunc6ItemLayout.showRightAll("");

        // Fills the rows before the listeners are attached, so the first click already sees the
        // cached values.
        fitData();
        skip = true;

        mFunc1ItemLayout.setOnClickListener(this);
        mFunc2ItemLayout.setOnClickListener(this);
        mFunc3ItemLayout.setOnClickListener(this);
        mFunc4ItemLayout.setOnClickListener(this);
        mFunc5ItemLayout.setOnClickListener(this);
        mFunc6ItemLayout.setOnClickListener(this);
        mHeadImgFuncIv.setOnClickListener(this);
        mChangePicTv.setOnClickListener(this);
        mExitFuncTv.setOnClickListener(this);
    }

    public boolean skip = false;

    @Override
    public void onPause(){
        super.onPause();
        skip = false;
    }

    /**
     * Copies the cached record into the rows; with no cached record the rows keep their
     * placeholder text and the logout view is disabled. loadImg lets callers skip the image
     * request when only text fields changed.
     */
    private void fitData(boolean loadImg){
        resp = (UserInfosResp) LocalSaveServHelper.getUserInfos(mContext);
        if(resp != null){
            mFunc1ItemLayout.mItemRightTv.setText(resp.id + "");
            mFunc2ItemLayout.mItemRightTv.setText(resp.realname + "");
            mFunc3ItemLayout.mItemRightTv.setText(resp.phone + "");
            mFunc4ItemLayout.mItemRightTv.setText(resp.nickname + "");
            mFunc5ItemLayout.mItemRightTv.setText(resp.getBirthdayTxt() + "");
            // getSex turns the stored sex code into row text; the gender dialog sends list
            // position + 1 as that code.
            mFunc6ItemLayout.mItemRightTv.setText(resp.getSex(resp.sex) + "");
            avatar = resp.head_img;
            if(loadImg && !Tools.isEmpty(avatar)){
                ImageLoader.setImage(mContext, mFunc1ItemLayout.mImgsFuncIv, avatar, R.drawable.temp_icon, R.drawable.temp_icon, true);
            }
            mExitFuncTv.setEnabled(true);
        }else{
            mExitFuncTv.setEnabled(false);
        }
    }

    private void fitData(){
        fitData(true);
    }

    /**
     * The record is saved before fitData runs, because fitData reads the values back from the
     * cache rather than from this argument. reload is cleared afterwards so the next text edit
     * does not reload the image.
     */
    @Override
    public void optResp(UserInfosResp resp, int method){
        LocalSaveServHelper.saveUserInfos(mContext, resp);
        fitData(reload);
        reload = false;
        EventBus.getDefault().post(new EventBusUtils.Events<>(Keys.KEY_CMD_UPDATE_USERINFO_SUCCESS));
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onClick(View v){
        // Re-read on each click so the dialogs start from the latest cached values. The request
        // object below is shared only by the listeners created in this click.
        resp = (UserInfosResp) LocalSaveServHelper.getUserInfos(mContext);
        final ModifyUserInfosReq json = new ModifyUserInfosReq();
        if(v == mFunc1ItemLayout){
            CommonListDialog.create(mContext)
                    .addItemList(R.array.dialog_photo_items)
                    .setTitle(R.string.dialog_photo_title)
                    .setOnItemClickListener(new CommonListDialog.OnItemClickListener(){
                        @Override
                        public void onItemClick(View v, int position){
                            selectPics(position);
                        }
                    })
                    .show(getActivity());
        }else if(v == mFunc2ItemLayout){
            // The dialog is stored before its listener can run; the listener reads the entered
            // text through mNamesDialog.
            mNamesDialog = UserInputDialog.create(mContext)
                    .setTitle("修改姓名")
                    .setMessage(resp == null ? "" : resp.realname)
                    .setRightButton("确定", new BaseDialog.OnDialogClickListener(){
                        @Override
                        public void onDialogClick(Dialog dialog, View v, int which){
                            BaseDialog tt = mNamesDialog.getDialog();
                            String s = ((EditText) tt.findViewById(tt.getRootView(), R.id.input_et)).getText().toString().trim();
                            // An empty or blank entry returns before dialog.cancel(), so the
                            // dialog stays open for a new entry.
                            if(Tools.isEmpty(s)){
                                Tools.showToast("姓名输入不能为空");
                                return;
                            }
                            // Only realname is set here; submitHttpTask fills in the other fields
                            // from the cache.
                            json.map.put("realname", s);
                            submitHttpTask(json);
                            dialog.cancel();
                        }
                    }).
                            show(getActivity());
        }else if(v == mFunc3ItemLayout){
            // The phone row is read-only; the click just shows a message.
            Tools.showToast("手机号不可更改");
        }else if(v == mFunc4ItemLayout){
            input = UserInputDialog.create(mContext)
                    .setTitle("修改昵称")
                    .setMessage(resp == null ? "" : resp.nickname)
                    .setRightButton("确定", new BaseDialog.OnDialogClickListener(){
                        @Override
                        public void onDialogClick(Dialog dialog, View v, int which){
                            BaseDialog tt = input.getDialog();
                            String s = ((EditText) tt.findViewById(tt.getRootView(), R.id.input_et)).getText().toString().trim();
                            if(Tools.isEmpty(s)){
                                Tools.showToast("昵称输入不能为空");
                                return;
                            }
                            json.map.put("nickname", s);
                            submitHttpTask(json);
                            dialog.cancel();
                        }
                    }).
                            show(getActivity());
        }else if(v == mFunc5ItemLayout){
            Calendar selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            // The stored birthday is treated as seconds since the epoch, so it is multiplied by
            // 1000 for Calendar. For example, 946684800 becomes 946684800000 ms. If the value does
            // not parse, the error is printed and the picker opens on today.
            if(resp != null)try{
                selectedDate.setTimeInMillis(Long.parseLong(resp.birthday + "") * 1000);
            }catch(Exception e){
                e.printStackTrace();
            }
            TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener(){
                @Override
                public void onTimeSelect(Date date, View v){//选中事件回调
                    // Converts the picked date back to whole seconds, e.g. 946684800123 ms is sent
                    // as "946684800".
                    json.map.put("birthday", (date.getTime() / 1000) + "");
                    submitHttpTask(json);
                }
            })
                    .setDate(selectedDate)
                    .setTitleText("选择时间")
                    .setSubmitColor(Color.parseColor("#FFCE00"))//确定按钮文字颜色
                    .setCancelColor(Color.BLACK)//取消按钮文字颜色
                    .build();
            pvTime.show();
        }else if(v == mFunc6ItemLayout){
            CommonListDialog.create(mContext)
                    .addItemList(R.array.dialog_gender_items)
                    .setTitle(R.string.dialog_gender_title)
                    .setOnItemClickListener(new CommonListDialog.OnItemClickListener(){
                        @Override
                        public void onItemClick(View v, int position){
                            // List positions are 0-based and the stored code is 1-based: position
                            // 0 sends "1", position 1 sends "2".
                            json.map.put("sex", (position + 1) + "");
                            submitHttpTask(json);
                        }
                    })
                    .show(getActivity());
        }else if(v == mExitFuncTv){
            Tools.show("退出登录");
            Exit.exit(getActivity(), null);
        }
    }

    /**
     * Plain field edits pass reload = false, so optResp keeps the current avatar image.
     */
    public void submitHttpTask(ModifyUserInfosReq json){
        submitHttpTask(json, false);
    }

    /**
     * Builds a full update request. A logged-out user is sent to the login screen and no request
     * is made. Any field the edit left out is copied from the cached record, so a nickname-only
     * edit still sends all six fields.
     */
    public void submitHttpTask(ModifyUserInfosReq json, boolean reload){
        this.reload = reload;
        if(resp == null){
            Tools.showToast("请先登录");
            JumperHelper.launchActivity(mContext, LoginsActivity.class);
            return;
        }
        // String concatenation turns a null getter result into the text "null", and that text is
        // then sent.
        if(Tools.isEmpty((String) json.map.get("nickname"))) json.map.put("nickname", "" + resp.getNickname());
        if(Tools.isEmpty((String) json.map.get("head_img"))) json.map.put("head_img", "" + resp.getSubImg());
        if(Tools.isEmpty((String) json.map.get("sex"))) json.map.put("sex", "" + resp.sex);
        if(Tools.isEmpty((String) json.map.get("realname"))) json.map.put("realname", "" + resp.getRealname());
        if(Tools.isEmpty((String) json.map.get("phone"))) json.map.put("phone", "" + resp.getPhone());
        if(Tools.isEmpty((String) json.map.get("birthday"))) json.map.put("birthday", "" + resp.getBirthday());
        getPresenter().request(json);
    }

    /**
     * Runs only after PermissionCompat reports the storage permission as granted. Position 0 opens
     * the gallery (request code 188). Any other position opens the camera (request code 2). Both
     * paths compress and crop, so onActivityResult reads the compressed path.
     */
    public void selectPics(final int position){
        PermissionCompat.tryReqs(getActivity(), new PermissionCompat.PerCompatCallbackAdpt(){
            @Override
            public void ok(int i){
                if(position == 0){
                    PictureSelector.create(PersonalProfileIIFragment.this)
                            .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .setIsCustom(true)
                            .imageSpanCount(3)
                            .maxSelectNum(1)
                            .minSelectNum(0)
                            .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                            .enablePreviewAudio(true) // 是否可播放音频
                            .compress(true)// 是否压缩 true or false
                            .enableCrop(true)// 是否裁剪 true or false
                            .withAspectRatio(16, 16)// 需要使用 enableCrop 来做控制
                            .synOrAsy(false)// true 同步 false 异步压缩
                            .forResult(188);
                }else{
                    PictureSelector.create(PersonalProfileIIFragment.this)
                            .openCamera(PictureMimeType.ofImage())
                            .compress(true)
                            .enableCrop(true)
                            .forResult(2);//结果回调onActivityResult code
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Only RESULT_OK with request code 188 or 2 is handled. Both take the first selected item's
     * compressed file path. An empty selection makes get(0) throw, and the catch below just prints
     * that error.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            try{
                if(requestCode == 188){
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    Tools.show(new Gson().toJson(selectList));
                    uploads(selectList.get(0).getCompressPath());
                }else if(requestCode == 2){
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    Tools.show(new Gson().toJson(selectList));
                    uploads(selectList.get(0).getCompressPath());
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Uploads the local file under the image key prefix. On success, the object key with a leading
     * slash becomes the new head_img: key "img/a.jpg" is sent as "/img/a.jpg". reload = true makes
     * optResp redraw the avatar.
     */
    public void uploads(String path){
        OssHelper.getIns().init(mContext, OssConstant.IMAGE_IMG_KEY_PREFIX).upload(path, new Callback<PutObjectRequest, PutObjectResult>(){
            @Override
            public void onSuccess(PutObjectRequest objectKey, PutObjectResult result){
                String serverCallbackReturnBody = result.getServerCallbackReturnBody();
                Logger.e(TAG, "返回体:" + serverCallbackReturnBody);
                // 上传成功后更新头像
                ModifyUserInfosReq json = new ModifyUserInfosReq();
                json.map.put("head_img", "/" + objectKey.getObjectKey());
                // The other fields are filled from the cached record, as with any edit.
                submitHttpTask(json, true);
            }

            @Override
            public void onFailure(PutObjectRequest ossReq, ClientException clientException, ServiceException serviceException){
                Logger.e(TAG, "错误:" + ossReq);
                Logger.e(TAG, "错误:" + clientException);
                Logger.e(TAG, "错误:" + serviceException);
                Tools.show("onFailure:" + clientException + serviceException);
            }
        });
    }

}
