/*
 * Profile editing screen: on start it asks MyInfoPresenter for the current profile, showing the
 * avatar and filling the description. Tapping the avatar opens an image picker; the chosen file is
 * uploaded, and the server path it returns replaces the stored avatar while the local file is
 * shown. Saving sends the stored avatar path and trimmed description, then on success posts a
 * MyEvent on the default EventBus, shows a toast and closes.
 */
package com.milarix.lioncraftsman.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarix.lioncraftsman.Event.MyEvent;
import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.bean.UpImageResponse;
import com.milarix.lioncraftsman.bean.UserCenterResponse;
import com.milarix.lioncraftsman.contract.MyInfoView;
import com.milarix.lioncraftsman.presenter.MyInfoPresenter;
import com.milarix.lioncraftsman.utils.RetrofitUtil;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.GlideUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyInfoActivity extends BaseActivity<MyInfoPresenter> implements MyInfoView {

    @BindView(R.id.civ_head)
    CircleImageView civ_head;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.et_dec)
    EditText et_dec;
    @BindView(R.id.but_save)
    Button but_save;
    /**
     * Server path of the avatar to save: set from the loaded profile, then replaced after each
     * upload. If save is pressed before either callback, the empty initial value is sent.
     */
    private String avatar="";

    @Override
    protected MyInfoPresenter createPresenter() {
        return new MyInfoPresenter(this);
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("基本信息");
        mPresenter.getMyInfoData();
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_my_info;
    }

    @OnClick({R.id.civ_head,R.id.ll_head,R.id.but_save})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.civ_head:
            case R.id.ll_head:
                // Picks a single image, with the camera allowed, GIFs excluded and compression on.
                // The result comes back with request code CHOOSE_AVATAR_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .isGif(false)
                        .compress(true)
                        .forResult(CHOOSE_AVATAR_REQUEST);
                break;
            case R.id.but_save:
                // The description is trimmed before sending; the loading indicator is dismissed in
                // onUpInfoSuccess.
                showLodingHub();
                mPresenter.upMyInfoData(avatar,et_dec.getText().toString().trim());
                break;
        }
    }

    /**
     * Must match the request code given to forResult, or onActivityResult ignores the picker's
     * result.
     */
    private static final int CHOOSE_AVATAR_REQUEST = 188;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code is ignored, and an empty result list is
        // skipped too, so no loading indicator is left showing.
        if (resultCode==RESULT_OK&&requestCode==CHOOSE_AVATAR_REQUEST){
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list.size()>0){
                showLodingHub();
                // Uses the compressed copy when the picker produced one, else the original file;
                // the same path goes into the multipart part named "file" and, as the second
                // argument, back to onUpImageSuccess for display.
                if (list.get(0).isCompressed()){
                    mPresenter.upImage( RetrofitUtil.filesToMultipartBodyParts(new File(list.get(0).getCompressPath()), "file"),
                            list.get(0).getCompressPath());
                }else {
                    mPresenter.upImage( RetrofitUtil.filesToMultipartBodyParts(new File(list.get(0).getPath()), "file"),
                            list.get(0).getPath());
                }

            }
        }
    }

    @Override
    public void onGetMyInfoSuccess(BaseModel<UserCenterResponse> data) {
        avatar=data.getData().getAvatar();
        GlideUtil.loadImg(MyInfoActivity.this,data.getData().getAvatar(),civ_head);
        et_dec.setText(data.getData().getBrief());
    }

    @Override
    public void onUpImageSuccess(BaseModel<UpImageResponse> data, String path) {
        cancelHub();
        // The picture is then loaded from the path argument rather than the returned server path,
        // which is only stored for saving.
        avatar=data.getData().getPath();
        GlideUtil.loadImg(MyInfoActivity.this,path,civ_head);
    }

    @Override
    public void onUpInfoSuccess(BaseModel<Object> data) {
        cancelHub();
        EventBus.getDefault().post(new MyEvent(""));
        showToast("提交成功");
        finish();
    }
}
