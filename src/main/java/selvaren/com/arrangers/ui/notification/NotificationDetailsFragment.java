/*
 * Shows one notification's header and body inside NotificationActivity and marks it as read
 * through NotifDetailsViewModel. onCreateView binds the views, restores the notification from the
 * arguments, mirrors the back arrow for any language other than "en", and resolves the host
 * activity and an injected view model. onViewCreated depends on all of those fields being set: it
 * fills the text, starts the read call by id, and shows a toast for error code 504. While the
 * fragment is resumed, the host's rvNotif list is hidden, and it is shown again on detach. The
 * back button asks the host to pop this fragment.
 */
package selvaren.com.arrangers.ui.notification;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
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

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.Notification;
import selvaren.com.arrangers.ui.BaseFragment;
import selvaren.com.arrangers.utilities.LocaleManager;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class NotificationDetailsFragment extends BaseFragment {


    @BindView(R.id.tv_notif_title)
    MTextView tvNotifTitle;
    @BindView(R.id.tv_notif_details)
    MTextView tvNotifDetails;
    private Notification notification;

    @BindView(R.id.btn_back)
    AppCompatImageView btnBack;
    private Context context;
    private View view;
    /**
     * Public but not final, so other code can reassign it.
     */
    public static String TAG=NotificationDetailsFragment.class.getSimpleName();
    private NotificationActivity notificationActivity;
    private NotifDetailsViewModel notifDetailsViewModel;

    /**
     * Both values live in these fields, and the notification also in the arguments, so a fragment
     * the system recreates reads it back and takes its context from the host in onCreateView.
     */
    public static NotificationDetailsFragment newInstance(Context context , Notification notification){
        NotificationDetailsFragment notificationDetailsFragment = new NotificationDetailsFragment();
        notificationDetailsFragment.context =context;
        notificationDetailsFragment.notification=notification;
        Bundle args = new Bundle();
        args.putSerializable("notification", notification);
        notificationDetailsFragment.setArguments(args);
        return notificationDetailsFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_notif_details, container, false);
        ButterKnife.bind(this, view);
        // A fragment the system recreates has no context from newInstance, so it falls back to the
        // host activity.
        if (context == null) context = getActivity();
        // When arguments exist they replace the field, which makes the Bundle the single source
        // after recreation.
        if (getArguments() != null) notification = (Notification) getArguments().getSerializable("notification");
        // Compares the exact code "en", so every other language, including regional codes, gets
        // the 180-degree arrow.
        if (!LocaleManager.getLanguage(context).equals("en")){
            btnBack.setRotation(180);
        }
        // The cast requires a NotificationActivity host. popFromStack and rvNotif are reached
        // through this reference later, and any other host fails here with a ClassCastException.
        notificationActivity = (NotificationActivity) getActivity();
        // Scoped to this fragment, so it lives only as long as the fragment does. Injection
        // happens before onViewCreated uses the view model to mark the notification read.
        notifDetailsViewModel = ViewModelProviders.of(this).get(NotifDetailsViewModel.class);
        ((App)notificationActivity.getApplication()).getAppComponent().inject(notifDetailsViewModel);

        return view;
    }

    @OnClick(R.id.btn_back)
    public void onClick(View view){
        // btn_back is the only id bound to this handler, so the switch has just one case.
        switch (view.getId()){
            case R.id.btn_back:
                // The host removes this fragment, which triggers onDetach and makes rvNotif
                // visible again.
                notificationActivity.popFromStack(this);
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The disposable stays null if no request was subscribed, hence the check before
        // disposing.
        if (notifDetailsViewModel.disposable != null)
            notifDetailsViewModel.disposable.dispose();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Undoes the hiding done in onResume, so the list comes back once the details are gone.
        notificationActivity.rvNotif.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list stays hidden even after the app returns from the
        // background.
        notificationActivity.rvNotif.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // notification must be non-null by now; it comes from newInstance or from the arguments
        // read in onCreateView.
        tvNotifTitle.setText(notification.getHeader());
        tvNotifDetails.setText(notification.getBody());
        // Marks the notification read by its id as soon as its text is shown.
        notifDetailsViewModel.readNotification(notification.getId());

        // The observer is tied to this fragment's lifecycle and ignores every code except 504. For
        // example, a 504 shows the no_net string through the context resolved in onCreateView.
        notifDetailsViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer errorCode) {
                if (errorCode!=null)
                    switch (errorCode){
                        case 504:
                            Utils.showToast(context,context.getResources().getString(R.string.no_net));
                            break;
                    }
            }
        });
    }
}
