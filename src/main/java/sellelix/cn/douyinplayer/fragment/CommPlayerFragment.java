/*
 * Supplies a shared base for full-screen video pages that inflates one player layout, binds a
 * title bar with an icon, a name and a close button, and optionally sets up a vertically paged
 * list. The constructor and the isProhibitScroll field are read later by initViewII, so any switch
 * a subclass wants must be set before that call. When paging is on, initViewII puts a
 * ViewPagerLayoutManager and the adapter from createAdapt() on the inherited
 * mSwipeMenuRecyclerView. The close button finishes the whole host activity rather than just
 * removing this fragment.
 */
package sellelix.cn.douyinplayer.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.ui.activity.BaseXTaskWrap;
import com.base.ui.presenter.IBaseMvpPresenter;
import com.common.http.bean.BaseBean;

import sellelix.cn.douyinplayer.R;
import sellelix.cn.douyinplayer.ViewPagerLayoutManager;

/**
 * Generic over the response bean and presenter types so subclasses pass them straight through to
 * BaseXTaskWrap; subclasses supply the adapter through createAdapt() and inherit the title-bar and
 * paging setup.
 */
public abstract class CommPlayerFragment<B extends BaseBean,P extends IBaseMvpPresenter>  extends BaseXTaskWrap<B,P> {
    /**
     * Outer title container and inner function row, both looked up in initViewII; they stay null
     * until that method runs.
     */
    public LinearLayout  mCommTitleFuncLayout;
    public LinearLayout  mTitleFuncLayout;
    public ImageView mItemImage; // 图标
    public TextView mItemName; // 名字
    /**
     * Close button; its click handler is attached in initViewII, so the layout must contain
     * item_delete_btn or the setOnClickListener call fails with a NullPointerException.
     */
    public ImageView mItemDeleteBtn;
    /**
     * Only created when isProhibitScroll is false; with scrolling prohibited it stays null, so
     * callers must check it before use.
     */
    public ViewPagerLayoutManager mViewPagerLayoutManager;
    /**
     * Defaults to false, meaning paging is set up; a subclass that wants a static page must set it
     * to true in its constructor or initializer, since initViewII reads it only once.
     */
    public boolean isProhibitScroll=false;

    /**
     * Every subclass shares this one player layout, so it has to hold all the ids looked up in
     * initViewII plus the recycler the base class binds as mSwipeMenuRecyclerView.
     */
    @Override
    public int getContentViewRsId() {
        return R.layout.activity_palyers_layout;
    }

    /**
     * Sets the inherited isProhibit flag to true for every subclass; a subclass that needs it
     * false must reset it after calling super().
     */
    public CommPlayerFragment() {
        super();
        isProhibit=true;
    }

    /**
     * Built alongside the layout manager when paging is enabled, otherwise left null.
     */
    public PagerSnapHelper mPagerSnapHelper;
    /**
     * Sample response held in memory: a code of 200, a message, and a data array of ten records,
     * each with ids, title, author fields, counters, cover, video and share URLs and a creation
     * field, all given as strings.
     */
    static String tstJson="{\n" +
            "    \"code\": 200,\n" +
            "    \"msg\": \"成功\",\n" +
            "    \"data\": [\n" +
            "        {\n" +
            "            \"homework_id\": \"10094\",\n" +
            "            \"title\": \"资深前端手把手用实战第一章 第一课\",\n" +
            "            \"user_id\": \"10000\",\n" +
            "            \"nickname\": \"测试用户\",\n" +
            "            \"head_img\": \"http://storage.example/image/ikmnjujidisksjdiwksjfiwksjdifjwj.png\",\n" +
            "            \"vote_num\": \"0\",\n" +
            "            \"comment_num\": \"0\",\n" +
            "            \"is_vote\": \"0\",\n" +
            "            \"status\": \"1\",\n" +
            "            \"cover_url\": \"http://storage.example/image/935e96a6d34e97bbd9523da64123a674.png\",\n" +
            "            \"video_url\": \"http://storage.example/video/5925610f507ac34245c0f5b4b5c30822.mp4\",\n" +
            "            \"share_url\": \"http://share.example/videoShare.html?id=10094\",\n" +
            "            \"create_at\": \"2018-07-12\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"homework_id\": \"10098\",\n" +
            "            \"title\": \"资深前端手把手用实战第一章 第一课\",\n" +
            "            \"user_id\": \"10000\",\n" +
            "            \"nickname\": \"测试用户\",\n" +
            "            \"head_img\": \"http://storage.example/image/ikmnjujidisksjdiwksjfiwksjdifjwj.png\",\n" +
            "            \"vote_num\": \"0\",\n" +
            "            \"comment_num\": \"0\",\n" +
            "            \"is_vote\": \"0\",\n" +
            "            \"status\": \"1\",\n" +
            "            \"cover_url\": \"http://storage.example/image/935e96a6d34e97bbd9523da64123a674.png\",\n" +
            "            \"video_url\": \"http://storage.example/video/5925610f507ac34245c0f5b4b5c30822.mp4\",\n" +
            "            \"share_url\": \"http://share.example/videoShare.html?id=10098\",\n" +
            "            \"create_at\": \"2018-07-12\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"homework_id\": \"10099\",\n" +
            "            \"title\": \"资深前端手把手用实战第一章 第一课\",\n" +
            "            \"user_id\": \"10000\",\n" +
            "            \"nickname\": \"测试用户\",\n" +
            "            \"head_img\": \"http://storage.example/image/ikmnjujidisksjdiwksjfiwksjdifjwj.png\",\n" +
            "            \"vote_num\": \"0\",\n" +
            "            \"comment_num\": \"0\",\n" +
            "            \"is_vote\": \"0\",\n" +
            "            \"status\": \"1\",\n" +
            "            \"cover_url\": \"http://storage.example/image/935e96a6d34e97bbd9523da64123a674.png\",\n" +
            "            \"video_url\": \"http://storage.example/video/5925610f507ac34245c0f5b4b5c30822.mp4\",\n" +
            "            \"share_url\": \"http://share.example/videoShare.html?id=10099\",\n" +
            "            \"create_at\": \"2018-07-12\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"homework_id\": \"10100\",\n" +
            "            \"title\": \"资深前端手把手用实战第一章 第一课\",\n" +
            "            \"user_id\": \"10000\",\n" +
            "            \"nickname\": \"测试用户\",\n" +
            "            \"head_img\": \"http://storage.example/image/ikmnjujidisksjdiwksjfiwksjdifjwj.png\",\n" +
            "            \"vote_num\": \"0\",\n" +
            "            \"comment_num\": \"0\",\n" +
            "            \"is_vote\": \"0\",\n" +
            "            \"status\": \"1\",\n" +
            "            \"cover_url\": \"http://storage.example/image/935e96a6d34e97bbd9523da64123a674.png\",\n" +
            "            \"video_url\": \"http://storage.example/video/5925610f507ac34245c0f5b4b5c30822.mp4\",\n" +
            "            \"share_url\": \"http://share.example/videoShare.html?id=10100\",\n" +
            "            \"create_at\": \"2018-07-12\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"homework_id\": \"10101\",\n" +
            "            \"title\": \"资深前端手把手用实战第一章 第一课\",\n" +
            "            \"user_id\": \"10000\",\n" +
            "            \"nickname\": \"测试用户\",\n" +
            "            \"head_img\": \"http://storage.example/image/ikmnjujidisksjdiwksjfiwksjdifjwj.png\",\n" +
            "            \"vote_num\": \"0\",\n" +
            "            \"comment_num\": \"0\",\n" +
            "            \"is_vote\": \"0\",\n" +
            "            \"status\": \"1\",\n" +
            "            \"cover_url\": \"http://storage.example/image/935e96a6d34e97bbd9523da64123a674.png\",\n" +
            "            \"video_url\": \"http://storage.example/video/5925610f507ac34245c0f5b4b5c30822.mp4\",\n" +
            "            \"share_url\": \"http://share.example/videoShare.html?id=10101\",\n" +
            "            \"create_at\": \"2018-07-12\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"homework_id\": \"10102\",\n" +
            "            \"title\": \"资深前端手把手用实战第一章 第一课\",\n" +
            "            \"user_id\": \"10000\",\n" +
            "            \"nickname\": \"测试用户\",\n" +
            "            \"head_img\": \"http://storage.example/image/ikmnjujidisksjdiwksjfiwksjdifjwj.png\",\n" +
            "            \"vote_num\": \"0\",\n" +
            "            \"comment_num\": \"0\",\n" +
            "            \"is_vote\": \"0\",\n" +
            "            \"status\": \"1\",\n" +
            "            \"cover_url\": \"http://storage.example/image/935e96a6d34e97bbd9523da64123a674.png\",\n" +
            "            \"video_url\": \"http://storage.example/video/5925610f507ac34245c0f5b4b5c30822.mp4\",\n" +
            "            \"share_url\": \"http://share.example/videoShare.html?id=10102\",\n" +
            "            \"create_at\": \"2018-07-12\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"homework_id\": \"10103\",\n" +
            "            \"title\": \"资深前端手把手用实战第一章 第一课\",\n" +
            "            \"user_id\": \"10000\",\n" +
            "            \"nickname\": \"测试用户\",\n" +
            "            \"head_img\": \"http://storage.example/image/ikmnjujidisksjdiwksjfiwksjdifjwj.png\",\n" +
            "            \"vote_num\": \"0\",\n" +
            "            \"comment_num\": \"0\",\n" +
            "            \"is_vote\": \"0\",\n" +
            "            \"status\": \"1\",\n" +
            "            \"cover_url\": \"http://storage.example/image/935e96a6d34e97bbd9523da64123a674.png\",\n" +
            "            \"video_url\": \"http://storage.example/video/5925610f507ac34245c0f5b4b5c30822.mp4\",\n" +
            "            \"share_url\": \"http://share.example/videoShare.html?id=10103\",\n" +
            "            \"create_at\": \"2018-07-12\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"homework_id\": \"10104\",\n" +
            "            \"title\": \"资深前端手把手用实战第一章 第一课\",\n" +
            "            \"user_id\": \"10000\",\n" +
            "            \"nickname\": \"测试用户\",\n" +
            "            \"head_img\": \"http://storage.example/image/ikmnjujidisksjdiwksjfiwksjdifjwj.png\",\n" +
            "            \"vote_num\": \"0\",\n" +
            "            \"comment_num\": \"0\",\n" +
            "            \"is_vote\": \"0\",\n" +
            "            \"status\": \"1\",\n" +
            "            \"cover_url\": \"http://storage.example/image/935e96a6d34e97bbd9523da64123a674.png\",\n" +
            "            \"video_url\": \"http://storage.example/video/5925610f507ac34245c0f5b4b5c30822.mp4\",\n" +
            "            \"share_url\": \"http://share.example/videoShare.html?id=10104\",\n" +
            "            \"create_at\": \"2018-07-12\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"homework_id\": \"10105\",\n" +
            "            \"title\": \"资深前端手把手用实战第一章 第一课\",\n" +
            "            \"user_id\": \"10000\",\n" +
            "            \"nickname\": \"测试用户\",\n" +
            "            \"head_img\": \"http://storage.example/image/ikmnjujidisksjdiwksjfiwksjdifjwj.png\",\n" +
            "            \"vote_num\": \"0\",\n" +
            "            \"comment_num\": \"0\",\n" +
            "            \"is_vote\": \"0\",\n" +
            "            \"status\": \"1\",\n" +
            "            \"cover_url\": \"http://storage.example/image/935e96a6d34e97bbd9523da64123a674.png\",\n" +
            "            \"video_url\": \"http://storage.example/video/5925610f507ac34245c0f5b4b5c30822.mp4\",\n" +
            "            \"share_url\": \"http://share.example/videoShare.html?id=10105\",\n" +
            "            \"create_at\": \"2018-07-12\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"homework_id\": \"10106\",\n" +
            "            \"title\": \"资深前端手把手用实战第一章 第一课\",\n" +
            "            \"user_id\": \"10000\",\n" +
            "            \"nickname\": \"测试用户\",\n" +
            "            \"head_img\": \"http://storage.example/image/ikmnjujidisksjdiwksjfiwksjdifjwj.png\",\n" +
            "            \"vote_num\": \"0\",\n" +
            "            \"comment_num\": \"0\",\n" +
            "            \"is_vote\": \"0\",\n" +
            "            \"status\": \"1\",\n" +
            "            \"cover_url\": \"http://storage.example/image/935e96a6d34e97bbd9523da64123a674.png\",\n" +
            "            \"video_url\": \"http://storage.example/video/5925610f507ac34245c0f5b4b5c30822.mp4\",\n" +
            "            \"share_url\": \"http://share.example/videoShare.html?id=10106\",\n" +
            "            \"create_at\": \"2018-07-12\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";
    /**
     * Runs after the content view is inflated, binding views first and then choosing between a
     * paged list and a static page based on isProhibitScroll.
     */
    @Override
    public void initViewII() {
        // Each lookup is cast straight to its widget type, so an id whose view has a different
        // type in the layout throws a ClassCastException here.
        mCommTitleFuncLayout=(LinearLayout)findViewById( R.id.video_comm_title_layout);
        mTitleFuncLayout=(LinearLayout)findViewById( R.id.title_func_layout);
        mItemImage=(ImageView)findViewById( R.id.item_image);
        mItemName=(TextView)findViewById( R.id.item_name);
        mItemDeleteBtn=(ImageView)findViewById( R.id.item_delete_btn);
        // The close handler is bound on every initViewII call, even when paging is off, so the
        // title bar always has a working exit.
        mItemDeleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the host activity itself, so any other fragments in that activity go
                // with it.
                getActivity().finish();
            }
        });
        // With isProhibitScroll true the recycler keeps whatever layout manager and adapter it
        // already had, and createAdapt() is not called at all.
        if(!isProhibitScroll){
            mPagerSnapHelper = new PagerSnapHelper();
            // Built with LinearLayoutManager.VERTICAL and false as its last argument, so the list
            // runs top to bottom in the same constructor form as LinearLayoutManager.
            mViewPagerLayoutManager=new ViewPagerLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
            mSwipeMenuRecyclerView.setLayoutManager(mViewPagerLayoutManager);
            // createAdapt() is called once per initViewII run, and its result is bound right after
            // the layout manager is set.
            mSwipeMenuRecyclerView.setAdapter(createAdapt());
        }
    }
}
