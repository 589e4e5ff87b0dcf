package com.quabevik.mvp.mine.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quabevik.R;
import com.quabevik.base.BaseActivity;
import com.quabevik.common.SDUrl;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.mine.dagger2.DaggerIdentityInputComponent;
import com.quabevik.mvp.mine.dagger2.IdentityInputModule;
import com.quabevik.mvp.mine.presenter.IIdentityInputPresenter;
import com.quabevik.utils.ScreenshotUtils;
import com.quabevik.utils.ToastUtils;
import com.quabevik.utils.UriToPathUtil;
import com.quabevik.utils.Utils;
import com.quabevik.widget.popuwindow.PictureShowPopupWindow;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;

import javax.inject.Inject;

/**
 * The identity form, China (extra "type" 1: name and ID card number) or another country (type 0:
 * name, passport or ID number, province / state and city): three photos picked from the gallery
 * (ID front, ID back, holding the ID), each removable and viewable large. Confirm uploads the
 * photos and submits; the result screen follows ("hid_go_home" is handed on).
 */
public class IdentityInputActivity extends BaseActivity implements IIdentityInputView {
    /**
     * The only request code onActivityResult acts on. Other results are passed to super and
     * ignored.
     */
    private static final int IMAGE_REQUEST_CODE = 301;

    TextView tvToolbarTitle;
    ImageView ivIdentityTitle;
    EditText etIdentity1;
    EditText etIdentity2;
    EditText etIdentity3;
    EditText etIdentity4;
    ImageView ivIdentityPictureOther1;
    ImageView ivIdentityPictureOther2;
    ImageView ivIdentityPictureOther3;
    ImageView ivIdentityAlbumOther1;
    ImageView ivIdentityAlbumOther2;
    ImageView ivIdentityAlbumOther3;
    LinearLayout llIdentityInputPhotoOrtherParent;
    LinearLayout llIdentityInputPhotozhParent;
    ImageView ivIdentityPictureZh1;
    ImageView ivIdentityPictureZh2;
    ImageView ivIdentityPictureZh3;
    ImageView ivIdentityAlbumZh1;
    ImageView ivIdentityAlbumZh2;
    ImageView ivIdentityAlbumZh3;
    RelativeLayout rlIdentityOther;
    RelativeLayout rlIdentityZh;
    ImageView ivToolbarRight;
    ImageView ivIdentityDelOther1;
    ImageView ivIdentityEnlargeOther1;
    ImageView ivIdentityDelOther2;
    ImageView ivIdentityEnlargeOther2;
    ImageView ivIdentityDelOther3;
    ImageView ivIdentityEnlargeOther3;
    ImageView ivIdentityDelZh1;
    ImageView ivIdentityEnlargeZh1;
    ImageView ivIdentityDelZh2;
    ImageView ivIdentityEnlargeZh2;
    ImageView ivIdentityDelZh3;
    ImageView ivIdentityEnlargeZh3;

    @Inject
    IIdentityInputPresenter iIdentityInputPresenter;

    /** 0 another country, 1 China. */
    private int type;
    /** The local copies of the three photos (null = none yet). */
    private final String[] paths = new String[3];
    /** The photo slot (0-2) the gallery pick is for. */
    private int pickSlot;
    /**
     * Set when an upload starts and cleared on either answer. A second tap on confirm is ignored
     * while it is set.
     */
    private boolean submitting;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerIdentityInputComponent.builder()
                .appComponent(appComponent)
                .identityInputModule(new IdentityInputModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_identity_input);
        // Must follow setContentView so that the views exist.
        ButterKnife.bind(this);
        // Any value other than 1 shows the other-country form.
        type = getIntent().getIntExtra("type", 0);
        boolean china = type == 1;
        tvToolbarTitle.setText(Utils.getResourceString(china ? R.string.mine_identity_china : R.string.mine_identity_other));
        // The toolbar's right button leads to customer service.
        ivToolbarRight.setImageResource(R.drawable.mine_icon_service);
        ivToolbarRight.setVisibility(View.VISIBLE);
        ivIdentityTitle.setImageResource(china ? R.drawable.tg_title_yg_cn : R.drawable.tg_title_yg_en);
        rlIdentityZh.setVisibility(china ? View.VISIBLE : View.GONE);
        llIdentityInputPhotozhParent.setVisibility(china ? View.VISIBLE : View.GONE);
        rlIdentityOther.setVisibility(china ? View.GONE : View.VISIBLE);
        llIdentityInputPhotoOrtherParent.setVisibility(china ? View.GONE : View.VISIBLE);
        etIdentity2.setHint(Utils.getResourceString(china ? R.string.mine_identity_card_no : R.string.mine_identity_passport_no));
        etIdentity3.setVisibility(china ? View.GONE : View.VISIBLE);
        etIdentity4.setVisibility(china ? View.GONE : View.VISIBLE);
        // Both forms' slots are set up even though one form is hidden. Since all paths start null,
        // only the album buttons show.
        for (int slot = 0; slot < 3; slot++) {
            showSlot(slot);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.iv_toolbar_right:
                startActivity(new Intent(this, WeChatActivity.class));
                break;
            case R.id.iv_identity_album_other_1:
            case R.id.iv_identity_album_zh_1:
                pick(0);
                break;
            case R.id.iv_identity_album_other_2:
            case R.id.iv_identity_album_zh_2:
                pick(1);
                break;
            case R.id.iv_identity_album_other_3:
            case R.id.iv_identity_album_zh_3:
                pick(2);
                break;
            case R.id.iv_identity_del_other_1:
            case R.id.iv_identity_del_zh_1:
                remove(0);
                break;
            case R.id.iv_identity_del_other_2:
            case R.id.iv_identity_del_zh_2:
                remove(1);
                break;
            case R.id.iv_identity_del_other_3:
            case R.id.iv_identity_del_zh_3:
                remove(2);
                break;
            case R.id.iv_identity_enlarge_other_1:
            case R.id.iv_identity_enlarge_zh_1:
                enlarge(0);
                break;
            case R.id.iv_identity_enlarge_other_2:
            case R.id.iv_identity_enlarge_zh_2:
                enlarge(1);
                break;
            case R.id.iv_identity_enlarge_other_3:
            case R.id.iv_identity_enlarge_zh_3:
                enlarge(2);
                break;
            case R.id.tv_identity_confirm:
                confirm();
                break;
        }
    }

    private void pick(int slot) {
        if (AndPermission.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // The slot is remembered only when the gallery opens, and onActivityResult writes its
            // photo there. Without the storage permission, only a toast shows.
            pickSlot = slot;
            Intent intentFromGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intentFromGallery, IMAGE_REQUEST_CODE);
        } else {
            ToastUtils.show(Utils.getResourceString(R.string.mine_permission_storage));
        }
    }

    private void remove(int slot) {
        // Only the path is forgotten. The local copy is not deleted here.
        paths[slot] = null;
        showSlot(slot);
    }

    private void enlarge(int slot) {
        // Does nothing for an empty slot.
        if (!TextUtils.isEmpty(paths[slot])) {
            new PictureShowPopupWindow(this, R.layout.activity_identity_input, paths[slot], new File(paths[slot]).getName());
        }
    }

    /** The photo of the slot in both forms, with delete / enlarge shown only when there is one. */
    private void showSlot(int slot) {
        // Index 0 is the other-country form and index 1 the China form. Both are kept in step,
        // whichever form is visible.
        ImageView[] pictures = {pictureOther(slot), pictureZh(slot)};
        ImageView[] albums = {slot == 0 ? ivIdentityAlbumOther1 : slot == 1 ? ivIdentityAlbumOther2 : ivIdentityAlbumOther3,
                slot == 0 ? ivIdentityAlbumZh1 : slot == 1 ? ivIdentityAlbumZh2 : ivIdentityAlbumZh3};
        ImageView[] dels = {slot == 0 ? ivIdentityDelOther1 : slot == 1 ? ivIdentityDelOther2 : ivIdentityDelOther3,
                slot == 0 ? ivIdentityDelZh1 : slot == 1 ? ivIdentityDelZh2 : ivIdentityDelZh3};
        ImageView[] enlarges = {slot == 0 ? ivIdentityEnlargeOther1 : slot == 1 ? ivIdentityEnlargeOther2 : ivIdentityEnlargeOther3,
                slot == 0 ? ivIdentityEnlargeZh1 : slot == 1 ? ivIdentityEnlargeZh2 : ivIdentityEnlargeZh3};
        // An empty path counts as no photo.
        boolean has = !TextUtils.isEmpty(paths[slot]);
        for (int i = 0; i < 2; i++) {
            if (has) {
                // The copy is already scaled down (onActivityResult), so it is decoded here at once.
                pictures[i].setImageBitmap(BitmapFactory.decodeFile(paths[slot]));
            } else {
                pictures[i].setImageDrawable(null);
            }
            // The album button shows only on an empty slot, and delete and enlarge only on a
            // filled one.
            albums[i].setVisibility(has ? View.GONE : View.VISIBLE);
            dels[i].setVisibility(has ? View.VISIBLE : View.GONE);
            enlarges[i].setVisibility(has ? View.VISIBLE : View.GONE);
        }
    }

    private ImageView pictureOther(int slot) {
        return slot == 0 ? ivIdentityPictureOther1 : slot == 1 ? ivIdentityPictureOther2 : ivIdentityPictureOther3;
    }

    private ImageView pictureZh(int slot) {
        return slot == 0 ? ivIdentityPictureZh1 : slot == 1 ? ivIdentityPictureZh2 : ivIdentityPictureZh3;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or missing data leaves the slot unchanged.
        if (requestCode != IMAGE_REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String photoPath;
        try {
            // A URI that cannot be resolved to a path ends here silently, and the slot keeps its
            // old photo.
            photoPath = UriToPathUtil.getPath(this, data.getData());
        } catch (Exception e) {
            return;
        }
        if (TextUtils.isEmpty(photoPath)) {
            return;
        }
        // A smaller copy is uploaded, as the C2C appeal does with its pictures.
        String fullPath = SDUrl.picPath + System.currentTimeMillis() + ".jpg";
        try {
            Bitmap bitmap = ScreenshotUtils.getimage(photoPath);
            ScreenshotUtils.saveBitmap(fullPath, bitmap);
        } catch (Exception e) {
            return;
        }
        // The slot takes the copy only if the file was written. A failed save keeps the previous
        // photo.
        if (!new File(fullPath).exists()) {
            return;
        }
        paths[pickSlot] = fullPath;
        showSlot(pickSlot);
    }

    private void confirm() {
        if (submitting) {
            return;
        }
        String name1 = text(etIdentity1);
        String name2 = text(etIdentity2);
        // The China form has no third and fourth fields, so empty strings are sent for them.
        String name3 = type == 1 ? "" : text(etIdentity3);
        String name4 = type == 1 ? "" : text(etIdentity4);
        // The first two fields are always required. The third and fourth are required only for the
        // other-country form.
        if (TextUtils.isEmpty(name1) || TextUtils.isEmpty(name2) || (type != 1 && (TextUtils.isEmpty(name3) || TextUtils.isEmpty(name4)))) {
            ToastUtils.showMessage("1106");
            return;
        }
        // All three photos are required for either form.
        for (String path : paths) {
            if (TextUtils.isEmpty(path)) {
                ToastUtils.show(Utils.getResourceString(R.string.mine_identity_need_photos));
                return;
            }
        }
        submitting = true;
        // The photo paths are passed in slot order 0, 1, 2.
        iIdentityInputPresenter.uploadPicture(paths[0], paths[1], paths[2], name1, name2, name3, name4, type);
    }

    private static String text(EditText et) {
        // Trimmed, so a field of only spaces counts as empty.
        return et.getText() == null ? "" : et.getText().toString().trim();
    }

    @Override
    public void identitySuccess() {
        submitting = false;
        Intent intent = new Intent(this, IdentitySuccessActivity.class);
        // The result screen always gets type 0 here, whichever form was filled.
        intent.putExtra("type", 0);
        // Handed on unchanged, with 0 when the extra is absent.
        intent.putExtra("hid_go_home", getIntent().getIntExtra("hid_go_home", 0));
        startActivity(intent);
        // Finishing keeps back from returning to the submitted form.
        finish();
    }

    @Override
    public void identityFail() {
        // The fields and photos are kept, so the user can submit again.
        submitting = false;
        ToastUtils.show(Utils.getResourceString(R.string.shi_bai));
    }
}
