/*
 * Runs the real-name authentication form: it loads any existing record, lets the user pick a
 * region and a work type, uploads both sides of an ID card and submits everything for review. On
 * start it parses the bundled city JSON on an IO thread into the three region picker lists, and
 * asks the presenter for the stored record. The presenter's callbacks fill the work-type list and
 * prefill the fields. The region codes, stage_id and card ids are shared state: prefill, pickers
 * and uploads write them, and the save button reads them. Image taps start the gallery with
 * request codes 188 and 189, and onActivityResult turns each result into an upload whose returned
 * id becomes the matching card id.
 */
package com.milarix.lioncraftsman.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.milarix.lioncraftsman.Event.MyEvent;
import com.milarix.lioncraftsman.R;
import com.milarix.lioncraftsman.bean.AddressLinkBean;
import com.milarix.lioncraftsman.bean.AuthInfoResponse;
import com.milarix.lioncraftsman.bean.UpImageResponse;
import com.milarix.lioncraftsman.contract.AuthInfoView;
import com.milarix.lioncraftsman.presenter.AuthInfoPresenter;
import com.milarix.lioncraftsman.utils.GetJsonFileUtil;
import com.milarix.lioncraftsman.utils.RetrofitUtil;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.mymvp.utils.ListUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AuthInfoActivity extends BaseActivity<AuthInfoPresenter> implements AuthInfoView {


    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.tv_ssq)
    TextView tv_ssq;
    @BindView(R.id.ll_ssq)
    LinearLayout ll_ssq;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.tv_word_type)
    TextView tv_word_type;
    @BindView(R.id.ll_word_type)
    LinearLayout ll_word_type;
    @BindView(R.id.iv_id_a)
    ImageView iv_id_a;
    @BindView(R.id.iv_id_b)
    ImageView iv_id_b;
    @BindView(R.id.but_save)
    Button but_save;

    /**
     * Reused by both pickers; each show method builds a fresh instance and overwrites it.
     */
    private OptionsPickerView pvOptions;
    /**
     * Parallel lists indexed as [province][city][area]; they stay empty until getCityData
     * delivers, so the region row ignores taps until then.
     */
    private List<AddressLinkBean.OneBean> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();
    private GetJsonFileUtil getJsonFileUtil;

    /**
     * Filled only by onGetAuthInfoSuccess, so the work-type row does nothing before the record
     * request succeeds.
     */
    private List<AuthInfoResponse.StageListBean> options4Items = new ArrayList<>();

    /**
     * An empty string means "not chosen yet"; prefill, the region picker or an upload replace it,
     * and save sends whatever value is current.
     */
    private String provinceCode = "";
    private String cityCode = "";
    private String areaCode = "";
    private String stage_id = "";
    /**
     * Server ids of the uploaded front and back ID images; save refuses to submit while either is
     * empty.
     */
    private String card_zheng_id = "";
    private String card_fan_id = "";


    @Override
    protected AuthInfoPresenter createPresenter() {
        return new AuthInfoPresenter(this);
    }

    @Override
    protected void initViews() {
       mToolbar.setTitle("认证信息");

        // The loading hub is closed by onGetAuthInfoSuccess or showError, whichever the presenter
        // calls.
        showLodingHub();
        // Must be assigned before getCityData, because that subscription reads it on the IO
        // thread.
        getJsonFileUtil = GetJsonFileUtil.getInstance(this, "china_city.json");
        getCityData();

        mPresenter.getAuthInfoData();
    }

    @OnClick({R.id.but_save, R.id.iv_id_a,R.id.iv_id_b,R.id.ll_ssq,R.id.ll_word_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ssq:
                // Region data is parsed asynchronously, so a tap before parsing finishes returns
                // silently and opens no picker.
                if(ListUtil.isEmptyList(options1Items)||ListUtil.isEmptyList(options2Items)||ListUtil.isEmptyList(options3Items)){
                    return;
                }
                showAss();
                break;
            case R.id.ll_word_type:
                if(ListUtil.isEmptyList(options4Items)){
                    return;
                }
                showStage();
                break;
            case R.id.iv_id_a:
                // Request code 188 marks the front side; onActivityResult maps it to upload type
                // "1".
                PictureSelector.create(AuthInfoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .isGif(false)
                        .compress(true)// 是否压缩
                        .forResult(188);//结果回调onActivityResult code
                break;
            case R.id.iv_id_b:
                // Request code 189 marks the back side; onActivityResult maps it to upload type
                // "2".
                PictureSelector.create(AuthInfoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .isGif(false)
                        .compress(true)// 是否压缩
                        .forResult(189);//结果回调onActivityResult code
                break;
            case R.id.but_save:
                // Checks run in form order; the first empty field shows its toast and stops, so
                // only one message appears per tap.
                if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                    showToast("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(et_tel.getText().toString().trim())) {
                    showToast("请输入联系电话");
                    return;
                }
                // The region is checked by its displayed text rather than by the codes; a
                // prefilled record whose region list is not three long shows text but keeps empty
                // codes.
                if (TextUtils.isEmpty(tv_ssq.getText().toString().trim())) {
                    showToast("请选择所在区域");
                    return;
                }
                if (TextUtils.isEmpty(et_address.getText().toString().trim())) {
                    showToast("请输入详细地址");
                    return;
                }
                if (TextUtils.isEmpty(tv_word_type.getText().toString().trim())) {
                    showToast("请选择工种");
                    return;
                }
                // These ids come from a finished upload or from the prefilled record, so an
                // existing record can be resubmitted without new photos.
                if (TextUtils.isEmpty(card_zheng_id)) {
                    showToast("请上传身份证正面照片");
                    return;
                }
                if (TextUtils.isEmpty(card_fan_id)) {
                    showToast("请上传身份证反面照片");
                    return;
                }

                showLodingHub();
                // Text fields are sent trimmed, in the same order the presenter method takes them,
                // with the region codes between phone and address.
                mPresenter.uPAuthInfoData(et_name.getText().toString().trim(), et_tel.getText().toString().trim(), provinceCode, cityCode, areaCode, et_address.getText().toString().trim(), stage_id, card_zheng_id, card_fan_id);
                break;
        }
    }


    @Override
    public void onGetAuthInfoSuccess(BaseModel<AuthInfoResponse> response) {
        cancelHub();
        options4Items.clear();
        options4Items.addAll(response.getData().getStage_list());

        // A non-null id means a record already exists and its values are copied into the form;
        // otherwise only the state label changes.
        if (response.getData().getInfo().getId() != null) {

            // The save button hides only when the status text equals the passed-review label;
            // INVISIBLE keeps its layout space.
            if(response.getData().getInfo().getStatus_text().equals("通过审核")){
                but_save.setVisibility(View.INVISIBLE);
            }else {
                but_save.setVisibility(View.VISIBLE);
            }

            tv_state.setText(response.getData().getInfo().getStatus_text());
            et_name.setText(response.getData().getInfo().getReal_name());
            et_tel.setText(response.getData().getInfo().getMobile());
            if (!ListUtil.isEmptyList(response.getData().getInfo().getRegion())) {
                String str = "";
                // Joins the region parts with "-" and drops the last dash, e.g. ["A","B","C"]
                // gives "A-B-C-" and then "A-B-C"; the empty check above keeps substring from
                // running on an empty string.
                for (String string : response.getData().getInfo().getRegion()) {
                    str += string + "-";
                }
                tv_ssq.setText(str.substring(0, str.length() - 1));

                // Only a three-part region fills province, city and area codes; any other length
                // leaves the earlier values.
                if(response.getData().getInfo().getRegion().size() == 3){
                    provinceCode = response.getData().getInfo().getRegion().get(0);
                    cityCode = response.getData().getInfo().getRegion().get(1);
                    areaCode = response.getData().getInfo().getRegion().get(2);
                }
            }

            et_address.setText(response.getData().getInfo().getAddress());
            tv_word_type.setText(response.getData().getInfo().getStage_name());
            stage_id = response.getData().getInfo().getStage_id();
            GlideUtil.loadBorderRadiusImg(this, response.getData().getInfo().getCard_zheng(), iv_id_a);
            card_zheng_id = response.getData().getInfo().getCard_zheng_id();
            GlideUtil.loadBorderRadiusImg(this, response.getData().getInfo().getCard_fan(), iv_id_b);
            card_fan_id = response.getData().getInfo().getCard_fan_id();



        }else{
            tv_state.setText("未认证");
        }
    }

    @Override
    public void onUpAuthInfoSuccess(BaseModel<Object> response) {
        // Posts an event carrying an empty string to EventBus subscribers before closing, so other
        // screens can react to the submission.
        cancelHub();
        EventBus.getDefault().post(new MyEvent(""));
        showToast("提交成功,请等待审核");
        finish();
    }

    @Override
    public void onUpImageSuccess(BaseModel<UpImageResponse> response, String newPath,String type) {
        cancelHub();
        // Type "1" comes from the front-side request; any other value is treated as the back side.
        // The local path is shown as the preview with a corner radius of 10.
        if(type.equals("1")){


            card_zheng_id = response.getData().getId();
            GlideUtil.loadBorderRadiusImg(this, newPath, iv_id_a, 10);
        }else{
            card_fan_id = response.getData().getId();
            GlideUtil.loadBorderRadiusImg(this, newPath, iv_id_b, 10);
        }

    }

    @Override
    public void showError(String msg) {
        // Besides the base error handling it closes the loading hub, so failed loads, uploads and
        // submits all end the spinner.
        super.showError(msg);
        activityIsHave();
        cancelHub();
    }


    //条件选择器
    private void showAss() {
        // onOptionsSelect turns the three column indices into codes from the nested beans and into
        // text from the parallel string lists, e.g. (0,1,2) means area 2 of city 1 of province 0.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                provinceCode = options1Items.get(options1).getProvince();
                cityCode = options1Items.get(options1).getCity().get(options2).getCity();
                areaCode = options1Items.get(options1).getCity().get(options2).getArea().get(options3).getArea();


                String tx = options1Items.get(options1).getPickerViewText() + "-"
                        + options2Items.get(options1).get(options2) + "-"
                        + options3Items.get(options1).get(options2).get(options3);

                tv_ssq.setText(tx);
            }
        })

                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("城市选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setContentTextSize(18)
                .setLinkage(true)//设置是否联动，默认true
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss default true
                .build();


        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }


    //条件选择器
    private void showStage() {
        // A single column over options4Items; the same index gives both the displayed name and
        // stage_id.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tv_word_type.setText(options4Items.get(options1).getName());
                stage_id = options4Items.get(options1).getId();
            }
        })

                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择工种")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setContentTextSize(18)
                .setLinkage(false)
                .setOutSideCancelable(true)//点击外部dismiss default true
                .isDialog(true)
                .build();


        pvOptions.setPicker(options4Items);
        pvOptions.show();
    }


    //解析地址Json文件，将解析得到的数据放到选择器列表中
    private void getCityData() {
        // Parses the whole file on an IO thread and delivers on the main thread, so the picker
        // lists are only replaced on the UI thread.
        Observable<AddressLinkBean> observable = Observable.create(new ObservableOnSubscribe<AddressLinkBean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<AddressLinkBean> e) throws Exception {
                //在子线程中解析
                AddressLinkBean addressLinkBean = new Gson().fromJson(getJsonFileUtil.getJson(), AddressLinkBean.class);
                e.onNext(addressLinkBean);
                e.onComplete();
            }
        });
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AddressLinkBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                LogUtils.e("");
            }

            @Override
            public void onNext(@NonNull AddressLinkBean addressLinkBean) {
                // 拿到解析得到的集合
                if (addressLinkBean != null) {
                    // Replaces the list references instead of copying into them; pickers built
                    // afterwards use the new lists.
                    options1Items = addressLinkBean.getOne();
                    options2Items = addressLinkBean.getTwo();
                    options3Items = addressLinkBean.getThree();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Parse failures are only logged, leaving the lists empty and the region row
                // inactive.
                LogUtils.e("");
            }

            @Override
            public void onComplete() {
                LogUtils.e("");
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 188:
                // A cancelled or failed pick does nothing; an empty selection list starts no
                // upload and no hub.
                if (resultCode == Activity.RESULT_OK) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        if (selectList.get(0).isCompressed()) {
                            // Prefers the compressed file when compression ran, and sends it as
                            // multipart part "file" together with its path for the preview and the
                            // side type.
                            mPresenter.upImage(RetrofitUtil.filesToMultipartBodyParts(new File(selectList.get(0).getCompressPath()), "file"), selectList.get(0).getCompressPath(),"1");
                        } else {
                            mPresenter.upImage(RetrofitUtil.filesToMultipartBodyParts(new File(selectList.get(0).getPath()), "file"), selectList.get(0).getPath(),"1");
                        }
                        showLodingHub();
                    }

                }
                break;
            case 189:
                if (resultCode == Activity.RESULT_OK) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        if (selectList.get(0).isCompressed()) {
                            mPresenter.upImage(RetrofitUtil.filesToMultipartBodyParts(new File(selectList.get(0).getCompressPath()), "file"), selectList.get(0).getCompressPath(),"2");
                        } else {
                            mPresenter.upImage(RetrofitUtil.filesToMultipartBodyParts(new File(selectList.get(0).getPath()), "file"), selectList.get(0).getPath(),"2");
                        }
                        showLodingHub();
                    }

                }
                break;
        }
    }


    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_auth_info;
    }
}
