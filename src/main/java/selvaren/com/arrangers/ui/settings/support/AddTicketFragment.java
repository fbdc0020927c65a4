/*
 * Lets the user write a support ticket with a title, a message and a category, then sends it
 * through a TicketViewModel while hosted in TicketActivity. The category drop-down is filled from
 * the activity's categoryList each time it opens. A pick comes back through categorySelected,
 * which stores the id the send uses. The view model's isLoading and errorCode streams drive a
 * loading dialog and toasts. A successful send finishes the activity and starts a fresh
 * TicketActivity.
 */
package selvaren.com.arrangers.ui.settings.support;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.CategouryItem;
import selvaren.com.arrangers.data.model.response.TicketItem;
import selvaren.com.arrangers.ui.BaseFragment;
import selvaren.com.arrangers.utilities.LocaleManager;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class AddTicketFragment extends BaseFragment {
    public static String TAG = "AddTicketFragment";
    private TicketActivity ticketActivity;
    private CategoryAdapter categoryAdapter;
    private View view;
    /**
     * Set only by newInstance. A fragment built through the no-argument constructor has null here
     * until onCreateView falls back to the host activity.
     */
    private Context context;

    @BindView(R.id.btn_back)
    AppCompatImageView btnBack;
    @BindView(R.id.drop_down_subject)
    RelativeLayout drop_down_subject;
    @BindView(R.id.selected_subject)
    MTextView selectedSubject;
    @BindView(R.id.view_subject)
    LinearLayout viewsubject;
    @BindView(R.id.rv_subjects)
    RecyclerView rvSubjects;
    @BindView(R.id.edt_title)
    AppCompatEditText edtTitle;
    @BindView(R.id.edt_message)
    AppCompatEditText edtMessage;

    private TicketViewModel ticketViewModel;
    /**
     * Id of the last category picked in the drop-down and 0 until categorySelected runs. The send
     * path therefore checks the subject label rather than this value.
     */
    private int categoryId;
    private MaterialDialog loadingDialog;

    public AddTicketFragment() {
    }

    public static AddTicketFragment newInstance(Context context) {
        AddTicketFragment fragment = new AddTicketFragment();
        fragment.context = context;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_add_ticket, container, false);
        ButterKnife.bind(this, view);
        ticketActivity = (TicketActivity) getActivity();
        if (context == null)
            context = ticketActivity;
        // Keyed to this fragment rather than the activity, so this is a separate instance from the
        // activity's TicketViewModel. Its dependencies are injected here, before onViewCreated
        // attaches any observer.
        ticketViewModel = ViewModelProviders.of(this).get(TicketViewModel.class);
        ((App) ticketActivity.getApplication()).getAppComponent().inject(ticketViewModel);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any language other than "en" turns the back arrow by 180 degrees.
        if (!LocaleManager.getLanguage(ticketActivity).equals("en"))
            btnBack.setRotation(180);
        // Built before attachLoadingObserver runs, because that observer shows and dismisses this
        // field and would otherwise find it null.
        loadingDialog = Utils.loadingDialog(context);
        attachLoadingObserver();
        provideCategoryAdapter();
        ticketViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer errorCode) {
                if (errorCode != null) {
                    // Only codes 402, 403 and 504 produce a toast, mapped to the invalid_input,
                    // invalid_category and no_net strings. Any other code, like null, is ignored.
                    switch (errorCode) {
                        case 402:
                           Utils.showToast(context,context.getResources().getString(R.string.invalid_input));
                            break;
                        case 403:
                            Utils.showToast(context,context.getResources().getString(R.string.invalid_category));
                            break;
                        case 504:
                            Utils.showToast(context,context.getResources().getString(R.string.no_net));
                            break;
                    }
                }
            }
        });

    }

    /**
     * Shows the dialog while isLoading is true and dismisses it when false. A null value leaves
     * the dialog as it is.
     */
    private void attachLoadingObserver() {
        ticketViewModel.isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isLoading) {
                if (isLoading != null) {
                    if (isLoading) {
                        loadingDialog.show();
                    } else {
                        loadingDialog.dismiss();

                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) loadingDialog.dismiss();
        // Disposes the view model's held subscription together with the fragment. The null check
        // covers a view model that never started one.
        if (ticketViewModel.disposable != null)
            ticketViewModel.disposable.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Touch listeners are set again on every resume, walking the whole tree from the root
        // view. setOnTouchListener replaces the previous listener, so repeats do not stack.
        setupUIi(view);
    }

    private void provideCategoryAdapter() {
        categoryAdapter = new CategoryAdapter(context, this);
        rvSubjects.setHasFixedSize(true);
        rvSubjects.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false));
        rvSubjects.setAdapter(categoryAdapter);
    }

    @OnClick({R.id.btn_back, R.id.btn_send_ticket ,R.id.drop_down_subject})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                ticketActivity.popFromStack(this);
                break;

            case R.id.btn_send_ticket:
                // Checks run in the order title, message, category, and only the first failure is
                // toasted. The category counts as missing while the label still reads the
                // select_a_category text, which categorySelected replaces.
                if (isEmpty(edtTitle))
                    Utils.showToast(context,context.getResources().getString(R.string.type_title));
                else if (isEmpty(edtMessage))
                    Utils.showToast(context,context.getResources().getString(R.string.type_message));
                else if (selectedSubject.getText().toString().equals(context.getResources().getString(R.string.select_a_category)))
                    Utils.showToast(context,context.getResources().getString(R.string.please_select_category));
                else {
                    // The stream returned by addTicket is observed with this fragment as owner. A
                    // null item is ignored, so only a delivered TicketItem counts as success.
                    ticketViewModel.addTicket(edtTitle.getText().toString(), edtMessage.getText().toString(), categoryId)
                            .observe(this, new Observer<TicketItem>() {
                                @Override
                                public void onChanged(@Nullable TicketItem ticketItem) {
                                    if (ticketItem != null) {
                                        Utils.showToast(context,context.getResources().getString(R.string.ticket_send_successfully));
                                        // The current activity is closed and a new one started,
                                        // whose onCreate fetches the ticket list again from
                                        // scratch.
                                        ticketActivity.finish();
                                        startActivity(new Intent(ticketActivity, TicketActivity.class));
                                    }
                                }
                            });
                }
                break;
            case R.id.drop_down_subject:
                // Toggles the category overlay. The keyboard is hidden first so it does not cover
                // the list.
                Utils.hideKeyboardFrom(context,v);

                if (viewsubject.getVisibility() == View.GONE) {
                    viewsubject.setVisibility(View.VISIBLE);
                    // Both views are raised so the opened list and its header draw above their
                    // sibling views.
                    viewsubject.bringToFront();
                    drop_down_subject.bringToFront();
                    // Reloaded from the activity on every opening, so categories that arrived
                    // after this fragment was created still appear.
                    categoryAdapter.replaceWith(ticketActivity.categoryList);
                } else if (viewsubject.getVisibility() == View.VISIBLE) {
                    viewsubject.setVisibility(View.GONE);
                }
                break;
        }
    }


    /**
     * Whitespace-only text counts as empty; for example "   " trims to length 0.
     */
    private boolean isEmpty(EditText editText) {
        return editText.getText().toString().trim().length() == 0;
    }

    /* Categories OnClick */
    public void categorySelected(CategouryItem categouryItem) {
        // Stores the id the send uses and puts the name in the subject label, so the placeholder
        // check on send passes. It also closes the overlay.
        categoryId = categouryItem.getId();
        selectedSubject.setText(categouryItem.getName());
        viewsubject.setVisibility(View.GONE);
    }

    /**
     * Recursively gives every view that is not an EditText a touch listener that hides the soft
     * keyboard, so tapping outside a text box closes it. EditText views are skipped so tapping
     * them still opens the keyboard.
     */
    public void setupUIi(View view) {
        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The keyboard is hidden through the back button's window token, taken from a
                    // view in the same window as this tree.
                    InputMethodManager imm = (InputMethodManager) ticketActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(btnBack.getWindowToken(), 0);
                    // Returning false leaves the touch unconsumed, so clicks and scrolling on the
                    // touched view still work.
                    return false;
                }
            });
        }
        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUIi(innerView);
            }
        }
    }
}
