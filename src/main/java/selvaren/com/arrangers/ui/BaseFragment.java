package selvaren.com.arrangers.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * This is the base fragment for all fragments in this app
 */
public abstract class BaseFragment extends Fragment {

    /**
     * This method is an override that is called then configuration change of runtime occurs
     * @param newConfig initial parameter
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only delegates to the base class; subclasses that override any of these must still call
        // super, or the fragment lifecycle is broken.
        super.onConfigurationChanged(newConfig);
    }

    /**
     * This method is an override that is called then fragment is created
     * @param savedInstanceState initial parameter
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Kept as a single place where shared setup for every fragment in the app can go; it
        // currently adds nothing.
        super.onCreate(savedInstanceState);
    }

    /**
     * This method is an override that is called then view of fragment is created
     * @param layoutInflater layout inflater to inflate created view
     * @param container container view to contain fragment view
     * @param savedInstance initial parameter
     * @return the created view inflated
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstance) {
        // Subclasses that show a view override this with their own layout.
        return super.onCreateView(layoutInflater, container, savedInstance);
    }
}
