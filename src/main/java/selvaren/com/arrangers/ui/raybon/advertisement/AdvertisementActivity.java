/*
 * Plays one advertisement video and reports to the server that it was watched. onCreate binds the
 * views, gets the AdsViewModel, injects it through the app component and then requests an ad. When
 * adsresp delivers an ad, the video URL is built and played. When playback completes, a
 * timestamped MD5 signature goes out through sendSeenRequest. A non-null reply is saved as the
 * balance, the additional feed is flagged for update, and the screen closes. Any change to
 * errorCode shows a message for the known codes and closes the screen. isLoading shows and hides a
 * loading dialog.
 */
package selvaren.com.arrangers.ui.raybon.advertisement;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.AdsResponse;
import selvaren.com.arrangers.data.network.ApiConstants;
import selvaren.com.arrangers.ui.BaseActivity;
import selvaren.com.arrangers.utilities.Utils;

public class AdvertisementActivity extends BaseActivity {

    public AdsViewModel adsViewModel;
    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    public String uriPath;
    private MaterialDialog loadingDialog;
    private Uri uri;

    public String ts;
    public String hash;
    public Long tsLong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement);
        ButterKnife.bind(this);


        loadingDialog = Utils.loadingDialog(this);
        // Injection has to come before getAdvertisement, because the ViewModel's ApiService and
        // TokenPreference fields stay null until then.
        adsViewModel = ViewModelProviders.of(this).get(AdsViewModel.class);
        ((App) getApplication()).getAppComponent().inject(adsViewModel);

        attachLoadingObserver();
        adsViewModel.getAdvertisement();

        adsViewModel.adsresp.observe(this, new Observer<AdsResponse>() {
            @Override
            public void onChanged(@Nullable AdsResponse adsResponse) {
                if (adsResponse != null) {
                    // The server's relative url is appended to ApiConstants.IMAGE_URL to form the
                    // address of the video.
                    uriPath = ApiConstants.IMAGE_URL + adsResponse.getUrl();
                    uri = Uri.parse(uriPath);
                    // The progress bar stays visible while the video buffers, until onPrepared
                    // hides it.
                    progressBar.setVisibility(View.VISIBLE);
                    videoView.setVideoURI(uri);
                    videoView.requestFocus();
                    videoView.start();
                    videoView.setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(android.media.MediaPlayer mp) {
                            // Report the finished view with a timestamped MD5 signature
                            tsLong = System.currentTimeMillis() / 1000;
                            ts = tsLong.toString();
                            // For example, tsLong 1000, a server hash "abc" and id 7 give
                            // "1000_abc_7", which md5 turns into 32 hex characters.
                            hash = ts + "_" + adsResponse.getHash() + "_" + String.valueOf(adsResponse.getId());
                            adsViewModel.sendSeenRequest(adsResponse.getId(), tsLong, md5(hash)).observe(AdvertisementActivity.this, new Observer<String>() {
                                @Override
                                public void onChanged(@Nullable String s) {
                                    // Only a non-null reply updates the balance and the feed flag;
                                    // a failed request reports through errorCode instead.
                                    if (s != null) {
                                        adsViewModel.balancePreference.set(s);
                                        adsViewModel.shouldUpdateAdditionalFeed.set(true);
                                        finish();
                                    }
                                }
                            });
                        }
                    });
                    videoView.setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(android.media.MediaPlayer mp) {
                            progressBar.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });

        adsViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer != null) {
                    // 404, 402 and 403 each show their own message; any other code closes the
                    // screen without a message.
                    switch (integer) {
                        case 404:
                            Utils.showToast(AdvertisementActivity.this, getResources().getString(R.string.no_ads_to_seen));
                            break;
                        case 402:
                            Utils.showToast(AdvertisementActivity.this, getResources().getString(R.string.input_wrong_or_old));
                            break;
                        case 403:
                            Utils.showToast(AdvertisementActivity.this, getResources().getString(R.string.hash_invalid));
                            break;
                    }

                }
                // Runs on every change, including null, so any error code that gets posted ends
                // the activity.
                finish();
            }
        });

    }

    private void attachLoadingObserver() {
        adsViewModel.isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isLoading) {
                // A null value is ignored, leaving the dialog as it was.
                if (isLoading != null) {
                    if (isLoading)
                    loadingDialog.show();
                    else
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Hex-encodes the MD5 of s's bytes in the platform default charset. Returns an empty string if
     * the runtime has no MD5 algorithm.
     */
    public static final String md5(final String s) {
        final String MD5 = "MD5";
        try {
            MessageDigest digest = MessageDigest
                    .getInstance(MD5);
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns a negative byte into its unsigned value; for example, -1
                // becomes 255, which gives "ff".
                String h = Integer.toHexString(0xFF & aMessageDigest);
                // Pads each byte to two characters; 0x0A gives "a", which becomes "0a". The 16
                // digest bytes therefore always give 32 characters.
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        // Disposes only the latest subscription; the rest are cleared when the ViewModel's
        // onCleared runs.
        if(adsViewModel.disposable!=null){
            adsViewModel.disposable.dispose();
        }
    }
}
