/*
 * Shows either the signed-in user's profile or another user's profile, chosen from the intent
 * extras, using data that ProfileViewModel delivers as LiveData. onCreate binds the views, injects
 * the view model, decides isMe, requests the matching profile, and subscribes to the profile,
 * success, error and loading streams. A loaded profile fills the counts, name and picture and
 * stores friendshipId, which later gates the chat button. On the user's own profile, tapping the
 * picture opens the Pix picker. The chosen file is compressed, Base64-encoded and sent with
 * updateUserInfo, and a successful update shows the local file in place of the old picture.
 */
package selvaren.com.arrangers.ui.profile;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fxn.pix.Pix;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.AskForFriendShipResp;
import selvaren.com.arrangers.data.model.response.UserProfile;
import selvaren.com.arrangers.data.network.ApiConstants;
import selvaren.com.arrangers.ui.BaseActivity;
import selvaren.com.arrangers.ui.raybon.RaybonActivity;
import selvaren.com.arrangers.ui.top.TopChatActivity;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class ProfileActivity extends BaseActivity {
    @BindView(R.id.tv_exp_progress)
    MTextView tvExpProgress;
    @BindView(R.id.tv_raybon_progress)
    MTextView tvRaybonProgress;
    @BindView(R.id.tv_challenge_progress)
    MTextView tvChallengeProgress;
    @BindView(R.id.tv_user_name)
    MTextView tvUsername;
    @BindView(R.id.btn_friendship_req)
    MTextView btn_friendship_req;
    @BindView(R.id.send_message)
    MTextView send_message;
    @BindView(R.id.tv_raybon)
    MTextView tvRaybon;
    @BindView(R.id.wined_challenges_count)
    MTextView wined_challenges_count;
    @BindView(R.id.teams_count)
    MTextView teams_count;
    @BindView(R.id.user_image)
    CircleImageView userImage;
    @BindView(R.id.ic_raybon)
    AppCompatImageView imgRaybon;
    @BindView(R.id.raybon)
    MTextView raybon;
    @BindView(R.id.user_exp)
    MTextView userExp;
    private ProfileViewModel profileViewModel;
    private MaterialDialog loadingDialog;
    /**
     * Shared by every Pix.start call and the check in onActivityResult, so picker results are
     * recognised by this value.
     */
    private static int REQUEST_CODE = 1;
    /**
     * Stays false unless is_me is "true" and no identifier extra is present.
     */
    private boolean isMe;
    private String identifier;
    /**
     * Local path of the last picked file, loaded by the isSuccessful observer once the upload
     * succeeds.
     */
    private String image;
    /**
     * Null until a profile arrives, or when the profile carries no friendship id; while null,
     * send_message only shows a toast.
     */
    private Integer friendshipId;
    private String topUserImage;

    /**
     * Depends on loadingDialog already existing, which is why onCreate creates the dialog before
     * calling this. A null value leaves the dialog unchanged.
     */
    private void attachLoadingObserver() {
        profileViewModel.isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isLoad) {
                if (isLoad != null) {
                    if (isLoad) loadingDialog.show();
                    else loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            // Only the first path is used, matching the single image requested from Pix.start.
            Bitmap bitmap = BitmapFactory.decodeFile(returnValue.get(0));
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // JPEG quality 20 out of 100 trades image quality for a much smaller upload.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 20, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();

            // Base64.DEFAULT wraps the output with line breaks, and the server receives that text
            // unchanged.
            String eImage = android.util.Base64.encodeToString(byteArray, android.util.Base64.DEFAULT);
            image = returnValue.get(0);
            // Only the image argument carries content. The name is empty, both lists are empty and
            // the last two values are null.
            profileViewModel.updateUserInfo("", new ArrayList<>(), new ArrayList<>(), eImage, null, null);
        }
    }

    @OnClick({R.id.btn_close, R.id.send_message, R.id.tv_raybon, R.id.btn_friendship_req, R.id.user_image})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_friendship_req:
                // Each tap adds another observer on a fresh LiveData. Any non-null response counts
                // as success, while failures arrive through errorCode.
                profileViewModel.askForFriendship(identifier).observe(this, new Observer<AskForFriendShipResp>() {
                    @Override
                    public void onChanged(@Nullable AskForFriendShipResp friendShipResp) {
                        if (friendShipResp != null) {
                            Utils.showToast(ProfileActivity.this, getResources().getString(R.string.friend_request_sent_successfully));
                        }
                    }
                });
                break;
            case R.id.send_message:
                // The id is sent as a String, for example 42 becomes "42", together with the
                // identifier and the other user's image extra.
                if (friendshipId != null) {
                    intent = new Intent(this, TopChatActivity.class)
                            .putExtra("friendshipId", friendshipId + "")
                            .putExtra("identifier", identifier)
                            .putExtra("topUserImage", topUserImage) ;
                    startActivity(intent);
                } else {
                    Utils.showToast(this, "You Are Not Friend With This user");
                }
                break;
            case R.id.tv_raybon:
                intent = new Intent(this, RaybonActivity.class);
                startActivity(intent);
                break;
            case R.id.user_image:
                // Only the user's own profile allows changing the picture; on others the tap does
                // nothing.
                if (isMe) {
                    Pix.start(this, REQUEST_CODE, 1);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        profileViewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
        ((App) getApplication()).getAppComponent().inject(profileViewModel);
        loadingDialog = Utils.loadingDialog(this);
        // Only the exact value "true" selects the own-profile layout, and any other non-null value
        // shows both action buttons.
        if (getIntent().getStringExtra("is_me") != null) {
            if (getIntent().getStringExtra("is_me").equals("true")) {
                btn_friendship_req.setVisibility(View.GONE);
                send_message.setVisibility(View.GONE);
                isMe = true;
            } else {
                btn_friendship_req.setVisibility(View.VISIBLE);
                send_message.setVisibility(View.VISIBLE);
                isMe = false;
            }
        }
        // A non-null identifier forces isMe back to false even after is_me "true", so this extra
        // decides which profile loads. The button visibility set above stays as it was.
        if (getIntent().getStringExtra("identifier") != null) {
            identifier = getIntent().getStringExtra("identifier");
            isMe = false;
        }
        if (getIntent().getStringExtra("image") != null) {
            topUserImage=getIntent().getStringExtra("image");
        }
        // Subscribed before the fetch below, so a loading state it emits is observed.
        attachLoadingObserver();
        // Own profile: the clickable tvRaybon text is shown and the icon and count are hidden.
        // Another user's profile reverses this.
        if (isMe) {
            profileViewModel.getMyProfile();
            tvRaybon.setVisibility(View.VISIBLE);
            imgRaybon.setVisibility(View.GONE);
            raybon.setVisibility(View.GONE);
        } else {
            tvRaybon.setVisibility(View.GONE);
            imgRaybon.setVisibility(View.VISIBLE);
            raybon.setVisibility(View.VISIBLE);
            profileViewModel.getUserProfile(identifier);
        }
        profileViewModel.mUserProfile.observe(this, new Observer<UserProfile>() {
            @Override
            public void onChanged(@Nullable UserProfile userProfile) {
                if (userProfile != null) {
                    // Refreshed on every emission, so the chat gate follows the latest profile.
                    friendshipId = userProfile.getFriendship_id();
                    if (isMe) {
                        tvRaybon.setText(String.valueOf(userProfile.getRaybon()));

                        // Only the user's own picture is written to the shared preference.
                        profileViewModel.userImagePreference.set(userProfile.getPicture());

                    } else {
                        raybon.setText(String.valueOf(userProfile.getRaybon()));

                    }
                    // The count is converted to a String with + "" and used as the format
                    // argument, for example 120 fills the user_exp string with "120".
                    String userExpStr = getResources().getString(R.string.user_exp, userProfile.getExperience() + "");
                    userExp.setText(userExpStr);
                    tvUsername.setText(userProfile.getName());
                    // Builds the URL as the IMAGE_URL prefix plus the picture value. RESOURCE
                    // caches only the decoded image on disk.
                    Glide.with(ProfileActivity.this)
                            .load(ApiConstants.IMAGE_URL + userProfile.getPicture())
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                            .into(userImage);
                    String teamsCount = getResources().getString(R.string.teams_count, userProfile.getTeams_count() + "");
                    teams_count.setText(teamsCount);
                    String wined_challenges_countStr = getResources().getString(R.string.wined_challenges_count, userProfile.getChallenges_count() + "");
                    wined_challenges_count.setText(wined_challenges_countStr);
                }
            }
        });
        profileViewModel.isSuccessful.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean b) {
                // A null or false value is ignored. True means the upload succeeded, and the
                // locally picked file is shown without a new server fetch.
                if (b != null && b) {
                    Glide.with(ProfileActivity.this)
                            .load(image)
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                            .into(userImage);
                    // Raised so other code reading shouldUpdateAdditionalFeed can tell the picture
                    // changed.
                    profileViewModel.shouldUpdateAdditionalFeed.set(true);
                }

            }
        });
        profileViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer errorCode) {
                // Each listed code maps to its own toast, for example 403 shows already_requested.
                // Any other code is silent.
                if (errorCode != null)
                    switch (errorCode) {
                        case 504:
                            Utils.showToast(ProfileActivity.this, getResources().getString(R.string.no_net));
                            break;
                        case 404:
                            Utils.showToast(ProfileActivity.this, getResources().getString(R.string.user_not_found));
                            break;
                        case 405:
                            Utils.showToast(ProfileActivity.this, getResources().getString(R.string.cant_be_friend_with_yourself));
                            break;
                        case 402:
                            Utils.showToast(ProfileActivity.this, getResources().getString(R.string.already_friend));
                            break;
                        case 403:
                            Utils.showToast(ProfileActivity.this, getResources().getString(R.string.already_requested));
                            break;

                    }
            }
        });

    }

    @Override
    public void onDestroy() {
        // Dismissing before super avoids leaking the dialog window when the activity is destroyed.
        if (loadingDialog != null) loadingDialog.dismiss();
        super.onDestroy();
        // Ends any request the view model is still running once the screen is gone.
        if (profileViewModel.disposable != null)
            profileViewModel.disposable.dispose();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 9921 is handled. If the first permission is granted, the picker opens
        // with REQUEST_CODE; otherwise a toast appears.
        switch (requestCode) {
            case 9921: {
                if (grantResults.length > 0 && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {

                    Pix.start(this, REQUEST_CODE, 1);
                } else {
                    Toast.makeText(this, "Approve permissions", Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }
}
