/*
 * Shows one news item's title, full text and image, with a back button that closes it. newInstance
 * stores the three strings, and onCreateView reads them back and sets the texts. It then uses
 * Glide to load the image from ApiConstants.IMAGE_URL plus the path, center-cropped with rounded
 * corners. While the fragment is resumed, the host NewsActivity's list is invisible, and detaching
 * makes it visible again. The fragment therefore has to be hosted by NewsActivity.
 */
package selvaren.com.arrangers.ui.news;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.network.ApiConstants;
import selvaren.com.arrangers.ui.BaseFragment;
import selvaren.com.arrangers.utilities.LocaleManager;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class NewsDetailsFragment extends BaseFragment {

    public static String TAG = "NewsDetailsFragment";

    @BindView(R.id.tv_news_details)
    MTextView tv_details;

    @BindView(R.id.tv_news_title)
    MTextView tv_title;

    @BindView(R.id.img_news)
    AppCompatImageView imgNews;

    @BindView(R.id.btn_back)
    AppCompatImageView btnBack;

    private View view;
    private NewsActivity newsActivity;
    private Context context;
    private String title;
    private String details;
    private String image;

    private static final String ARG_TITLE = "title";
    private static final String ARG_DETAILS = "details";
    private static final String ARG_IMAGE = "image";

    /**
     * Values are held in an arguments Bundle, so a recreated instance carries them too.
     */
    public static NewsDetailsFragment newInstance(Context context, String title, String details, String image) {
        NewsDetailsFragment fragment = new NewsDetailsFragment();
        // Set only on this instance, not in the Bundle; onCreateView overwrites it with
        // getContext().
        fragment.context = context;
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_DETAILS, details);
        args.putString(ARG_IMAGE, image);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // popFromStack removes this fragment and pops its back stack entry, and onDetach
                // then shows the list again.
                newsActivity.popFromStack(this);
                return;
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_news_details, container, false);
        ButterKnife.bind(this, view);

        context = getContext();
        Bundle args = getArguments();
        // Without arguments the three strings stay null and are passed as they are to the text
        // views and URL.
        if (args != null) {
            title = args.getString(ARG_TITLE);
            details = args.getString(ARG_DETAILS);
            image = args.getString(ARG_IMAGE);
        }

        // Uses the context of the attached activity.
        if (!LocaleManager.getLanguage(context).equals("en")) {
            btnBack.setRotation(180);
        }

        // The cast fails if the host is another activity. newsActivity is used again by the back
        // button, onResume and onDetach.
        newsActivity = (NewsActivity) getActivity();

        tv_title.setText(title);
        tv_details.setText(details);

        String imgPathServer = image;
        // A null image path gives the base URL followed by the text null, because Java string
        // concatenation turns null into 'null'.
        String url = ApiConstants.IMAGE_URL + imgPathServer;

        Glide.with(context).load(url)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .transforms(new CenterCrop(), new RoundedCorners(20)))
                .into(imgNews);

        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Restores the list hidden in onResume once the fragment leaves the activity.
        newsActivity.rvNews.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the list behind the detail view each time the fragment resumes, including after
        // returning from another screen.
        newsActivity.rvNews.setVisibility(View.INVISIBLE);
    }
}
