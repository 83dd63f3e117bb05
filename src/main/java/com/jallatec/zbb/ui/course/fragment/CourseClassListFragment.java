/*
 * Shows a two-column grid of the coursewares in one class and package, and opens the video player
 * for a courseware the user taps. The class, package and hold-state ids come in through
 * newInstance's arguments, and onCreate reads them into fields. Each onResume asks the presenter
 * for the course list, and zbbCourseData fills the adapter with the result. A tap asks the
 * presenter for that courseware's video details, and zbbCourseVideoData receives them. It then
 * either starts ZbbVideoCompatActivity directly or first shows a popup where the user chooses a
 * literacy or a writing video.
 */
package com.jallatec.zbb.ui.course.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallatec.zbb.R;
import com.jallatec.zbb.base.fragment.BaseMvpFragment;
import com.jallatec.zbb.ui.course.adapter.CourseListAdapter;
import com.jallatec.zbb.ui.course.model.CourseFormModel;
import com.jallatec.zbb.ui.course.model.CourseVideoModel;
import com.jallatec.zbb.ui.course.presenter.FragmentCoursePresenter;
import com.jallatec.zbb.ui.course.view.IFragmentCourseView;
import com.jallatec.zbb.ui.video.activity.ZbbVideoCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程列表fragment
 */
public class CourseClassListFragment extends BaseMvpFragment<FragmentCoursePresenter> implements IFragmentCourseView {

    /**
     * Built in initViews over packageModelList. zbbCourseData later replaces its data through
     * setNewData.
     */
    private CourseListAdapter adapter;
    private RecyclerView rv_main_course;

    /**
     * Bundle keys that newInstance writes and onCreate reads. The intents below repeat these key
     * strings as literals, so renaming a constant does not change the extras the player receives.
     */
    public static final String PACKAGE_ID = "package_id";
    public static final String CLASS_ID = "class_id";
    public static final String HOLD_STATE = "holdState";

    private int packageID;
    private int classID;
    private int holdState;

    /**
     * Use this factory rather than the bare constructor. onCreate reads getArguments() without a
     * null check, so a fragment created without this bundle fails with a NullPointerException.
     */
    public static CourseClassListFragment newInstance(int packageId, int classesId,int holdstate) {

        CourseClassListFragment courseListFragment = new CourseClassListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PACKAGE_ID, packageId);
        bundle.putInt(CLASS_ID, classesId);
        bundle.putInt(HOLD_STATE, holdstate);
        courseListFragment.setArguments(bundle);
        return courseListFragment;
    }


    public static final String COURSE_WARE_ID = "course_ware_id";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read once here and stay the same for the fragment's life. Every list
        // query and every player launch reuses them.
        classID = getArguments().getInt(CLASS_ID);
        packageID = getArguments().getInt(PACKAGE_ID);
        holdState = getArguments().getInt(HOLD_STATE);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        rv_main_course = view.findViewById(R.id.rv_course_list);
        // packageModelList is initialised when the fragment is constructed, so it is already
        // non-null here even though its declaration appears further down.
        adapter = new CourseListAdapter(R.layout.adapter_course_list, packageModelList);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // adapter.getData() reflects whatever list setNewData last installed, so position
                // indexes the rows that are currently shown.
                CourseFormModel.CourseBean.CourseWareListBean bean = (CourseFormModel.CourseBean.CourseWareListBean) adapter.getData().get(position);
                // Items with state 2 ignore taps. For the rest, position and the tapped row view
                // are passed through the presenter and come back into zbbCourseVideoData, which
                // uses them to pick and place the popup.
                if (bean.getState() != 2) {
                    presenter.queryCourseVideoData(bean.getCourseWareId(), position, view, bean.getUploadState(), bean.getUploadType(), bean.getUploadRestriction());
                }

            }
        });
        rv_main_course.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        // Every third row spans both columns. For example, position 0 is full width, 1 and 2 share
        // a row, and 3 is full width again. showPop and the popup layout choice depend on this
        // same position % 3 pattern.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position % 3 == 0 ? 2 : 1;
            }
        });
        rv_main_course.setLayoutManager(gridLayoutManager);
    }

    /**
     * Mirror of the adapter's current rows. zbbCourseData clears it and refills it from the server
     * response.
     */
    private List<CourseFormModel.CourseBean.CourseWareListBean> packageModelList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is queried again on every resume, including when the user returns from the
        // video player, so it reflects any state changes made there.
        presenter.queryCourseFragmentData(classID, packageID);
    }

    private PopupWindow popupView;

    /**
     * Places the popup so that its pointer lines up with the horizontal centre of the tapped title
     * view, with the popup's top at the view's top (x, y are screen coordinates because of
     * NO_GRAVITY). The widths come from the manual measure call made just before this method.
     * Without that call they would read 0.
     */
    private void showPop(View view, int position, int x, int y, ImageView img_up, RelativeLayout relativeLayout) {
        int offsetx;
        // Full-width rows use a centred popup. For example, a title 200 wide and a popup 300 wide
        // give offset 100 - 150 = -50, so the popup starts 50 pixels left of the title.
        if (position % 3 == 0) {
            offsetx = popupView.getContentView().getMeasuredWidth() / 2;
            int btnwidth = view.getMeasuredWidth();
            offsetx = (btnwidth / 2) - offsetx;
            popupView.update();
            popupView.showAtLocation(view, Gravity.NO_GRAVITY, x + offsetx, y);
        } else {
            // Half-width rows use the left or right layout. The point rl_img width minus half the
            // arrow width is aligned with the title's centre. For example, title 200, rl_img 120
            // and arrow 20 give offset 100 - (120 - 10) = -10.
            offsetx = (relativeLayout.getMeasuredWidth()) - (img_up.getMeasuredWidth() / 2);
            int btnwidth = view.getMeasuredWidth();
            offsetx = (btnwidth / 2) - offsetx;
            popupView.update();
            popupView.showAtLocation(view, Gravity.NO_GRAVITY, x + offsetx, y);
        }
        popupView.setFocusable(true);
        popupView.setOutsideTouchable(true);
    }


    @Override
    protected FragmentCoursePresenter createPresenter() {
        // Stores the presenter in the inherited field as well as returning it. The click handler
        // and onResume call it through that field.
        presenter = new FragmentCoursePresenter(this);
        return presenter;
    }

    @Override
    public void zbbCourseData(CourseFormModel bean) {
        try {
            // The list is cleared before the new items are added, so repeated resumes do not
            // duplicate rows.
            if (packageModelList.size() != 0) {
                packageModelList.clear();
            }
            packageModelList.addAll(bean.getCourse().getCourseWareList());
            // The adapter receives the response's own list, not packageModelList. If getCourse()
            // is null, the NullPointerException is caught after the clear, so packageModelList
            // ends up empty while the adapter keeps its old rows.
            adapter.setNewData(bean.getCourse().getCourseWareList());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * courseID is the courseware id given to queryCourseVideoData, and it is forwarded as
     * course_ware_id. view is the tapped grid row, and position picks the popup layout. Courseware
     * types other than 1 and 2, and empty source or word lists, do nothing.
     */
    @Override
    public void zbbCourseVideoData(final CourseVideoModel bean, int position, int courseID, View view, int uploadstate, int uploadType, int uploadRestriction) {
        try {
            final CourseVideoModel.InfoBean info = bean.getInfo();
            int subjectType = info.getCourseWareType();
            // Type 1 plays the first entry of the wx source list. Any further entries are ignored.
            if (subjectType == 1 && info.getWxSourceList().size() != 0) {
                String vidioUrl = info.getWxSourceList().get(0).getSourceUrl();
                String vedioCover = info.getWxSourceList().get(0).getVideoCover();
                String title = info.getWxSourceList().get(0).getSourceName();
                Intent intent = new Intent(getContext(), ZbbVideoCompatActivity.class);
                // video_title is always sent as an empty string on every launch in this method.
                // The player gets the cover, URL, background, gif, picture and image-type data,
                // plus the ids needed to report back.
                intent.putExtra("video_title", "");
                intent.putExtra("video_thum", vedioCover);
                intent.putExtra("wordType", info.getWordType());
                intent.putExtra("bginfo", info.getBgInfo());
                intent.putExtra("gifInfo", info.getGifInfo());
                intent.putExtra("picInfo", info.getPicInfo());
                intent.putExtra("imageType", info.getImageType());
                intent.putExtra("video_url", vidioUrl);
                intent.putExtra("class_id", classID);
                intent.putExtra("package_id", packageID);
                intent.putExtra("holdState", holdState);
                intent.putExtra("course_ware_id", courseID);
                intent.putExtra("uploadstate", uploadstate);
                intent.putExtra("uploadType", uploadType);
                intent.putExtra("uploadRestriction", uploadRestriction);
                startActivity(intent);
            } else if (subjectType == 2 && info.getWordList().size() != 0) {
                // A type 2 courseware with a single word video skips the chooser and plays that
                // video at once.
                if (info.getWordList().size() == 1) {
                    String vidioUrl = info.getWordList().get(0).getWordVideoUrl();
                    String vedioCover = info.getWordList().get(0).getVideoCover();
                    String title = info.getWordList().get(0).getWordName();
                    Intent intent = new Intent(getContext(), ZbbVideoCompatActivity.class);
                    // Like the other launches, this one puts the bginfo extra.
                    intent.putExtra("video_title", "");
                    intent.putExtra("video_thum", vedioCover);
                    intent.putExtra("wordType", info.getWordType());
                    intent.putExtra("bginfo", info.getBgInfo());
                    intent.putExtra("gifInfo", info.getGifInfo());
                    intent.putExtra("picInfo", info.getPicInfo());
                    intent.putExtra("imageType", info.getImageType());
                    intent.putExtra("video_url", vidioUrl);
                    intent.putExtra("class_id", classID);
                    intent.putExtra("holdState", holdState);
                    intent.putExtra("package_id", packageID);
                    intent.putExtra("course_ware_id", courseID);
                    intent.putExtra("uploadstate", uploadstate);
                    intent.putExtra("uploadType", uploadType);
                    intent.putExtra("uploadRestriction", uploadRestriction);
                    startActivity(intent);
                } else {
                    View rootview;
                    final TextView tv_course_list_name = view.findViewById(R.id.tv_course_list_name);
                    // The layout follows the grid column. Remainder 0 is a full-width row and gets
                    // the centred popup. Remainder 1 is the left cell and remainder 2 is the right
                    // cell, matching the span lookup in initViews.
                    if (position % 3 == 0) {
                        rootview = LayoutInflater.from(getContext()).inflate(
                                R.layout.popwindow_course, null);
                    } else if (position % 3 == 1) {
                        rootview = LayoutInflater.from(getContext()).inflate(
                                R.layout.popwindow_course_left, null);
                    } else if (position % 3 == 2) {
                        rootview = LayoutInflater.from(getContext()).inflate(
                                R.layout.popwindow_course_right, null);
                    } else {
                        rootview = null;
                    }

                    rootview.measure(View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                            .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));//手动测算将要显示的pop的长宽
                    // Focusable popup with wrapped size. A new PopupWindow replaces popupView on
                    // each multi-word tap, and showPop and both button handlers read that field.
                    popupView = new PopupWindow(rootview, WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT, true);
                    // The background is a drawable with no bitmap, so nothing visible is drawn
                    // behind the popup's own layout.
                    popupView.setBackgroundDrawable(new BitmapDrawable(this.getContext().getResources(),
                            (Bitmap) null));
                    int[] location = new int[2];
                    tv_course_list_name.getLocationOnScreen(location);
                    // The title view's screen position anchors the popup. img_up and rl_img come
                    // from the inflated popup layout, so each of the three layouts must contain
                    // both ids.
                    showPop(tv_course_list_name, position, location[0], location[1], rootview.findViewById(R.id.img_up), rootview.findViewById(R.id.rl_img));

                    // The chooser buttons. Literacy plays entries whose word video type is 1, and
                    // writing plays type 2.
                    Button literacy = (Button) rootview.findViewById(R.id.literacy);

                    Button writing = (Button) rootview.findViewById(R.id.writing);
                    literacy.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            // Walks the whole word list and launches the player for the entries
                            // whose word video type is 1. If there are none, it only dismisses the
                            // popup.
                            for (int i = 0; i < info.getWordList().size(); i++) {
                                int courseType = info.getWordList().get(i).getWordVideoType();
                                if (info.getWordList().get(i).getWordVideoType() == 1) {
                                    String vidioUrl = info.getWordList().get(i).getWordVideoUrl();
                                    String vedioCover = info.getWordList().get(i).getVideoCover();
                                    String title = info.getWordList().get(i).getWordName();
                                    Intent intent = new Intent(getContext(), ZbbVideoCompatActivity.class);
                                    intent.putExtra("video_title", "");
                                    intent.putExtra("video_thum", vedioCover);
                                    intent.putExtra("wordType", info.getWordType());
                                    intent.putExtra("bginfo", info.getBgInfo());
                                    intent.putExtra("gifInfo", info.getGifInfo());
                                    intent.putExtra("picInfo", info.getPicInfo());
                                    intent.putExtra("imageType", info.getImageType());
                                    intent.putExtra("video_url", vidioUrl);
                                    intent.putExtra("class_id", classID);
                                    intent.putExtra("holdState", holdState);
                                    intent.putExtra("package_id", packageID);
                                    intent.putExtra("course_ware_id", courseID);
                                    intent.putExtra("uploadstate", uploadstate);
                                    intent.putExtra("uploadType", uploadType);
                                    intent.putExtra("uploadRestriction", uploadRestriction);
                                    startActivity(intent);

                                }
                            }
                            // The popup is closed after the launch loop whether or not a matching
                            // video was found.
                            popupView.dismiss();

                        }
                    });
                    writing.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            // Same walk as the literacy button, but it selects word video type 2.
                            for (int i = 0; i < info.getWordList().size(); i++) {
                                int courseType = info.getWordList().get(i).getWordVideoType();
                                if (info.getWordList().get(i).getWordVideoType() == 2) {
                                    String vidioUrl = info.getWordList().get(i).getWordVideoUrl();
                                    String vedioCover = info.getWordList().get(i).getVideoCover();
                                    String title = info.getWordList().get(i).getWordName();
                                    Intent intent = new Intent(getContext(), ZbbVideoCompatActivity.class);
                                    intent.putExtra("video_title", "");
                                    intent.putExtra("video_thum", vedioCover);
                                    intent.putExtra("video_url", vidioUrl);
                                    intent.putExtra("wordType", info.getWordType());
                                    intent.putExtra("bginfo", info.getBgInfo());
                                    intent.putExtra("gifInfo", info.getGifInfo());
                                    intent.putExtra("picInfo", info.getPicInfo());
                                    intent.putExtra("imageType", info.getImageType());
                                    intent.putExtra("class_id", classID);
                                    intent.putExtra("package_id", packageID);
                                    intent.putExtra("holdState", holdState);
                                    intent.putExtra("course_ware_id", courseID);
                                    intent.putExtra("uploadstate", uploadstate);
                                    intent.putExtra("uploadType", uploadType);
                                    intent.putExtra("uploadRestriction", uploadRestriction);
                                    startActivity(intent);
                                }
                            }
                            // Closes the chooser after the writing selection is handled.
                            popupView.dismiss();
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Any failure while reading the response or building the popup is only printed, so the
            // tap ends without any visible result.
            e.printStackTrace();
        }


    }


}
