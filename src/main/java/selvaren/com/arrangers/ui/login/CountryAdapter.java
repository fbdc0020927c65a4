/*
 * Shows a list of countries in a RecyclerView, each row with a name and a code, and reports the
 * tapped country back to the phone-entry fragment. The list starts empty, so no rows are drawn
 * until replaceWith supplies data. onCreateViewHolder inflates a row and binds its views, and
 * onBindViewHolder fills that row from the country at its position.
 */
package selvaren.com.arrangers.ui.login;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.Country;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.ViewHolder> {
    private final Context context;
    private List<Country> countryList = new ArrayList<>();
    private final LayoutInflater inflater;
    private EnterPhoneFragment enterPhoneFragment;

    public CountryAdapter(Context context,EnterPhoneFragment enterPhoneFragment) {
        this.context = context;
        this.enterPhoneFragment=enterPhoneFragment;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        return countryList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Country country = countryList.get(position);

        holder.countryName.setText(country.getName());
        holder.countryCode.setText(country.getCode());
        // The listener captures the Country bound to this row, so a tap reports that country.
        // Rebinding a recycled row replaces the listener with one for the new country.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enterPhoneFragment.countrySelected(country);
            }
        });

    }



    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.country_name)MTextView countryName;
        @BindView(R.id.country_code)MTextView countryCode;
        @BindView(R.id.item)
        RelativeLayout item;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this,v);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are applied.
        View view = inflater.inflate(R.layout.item_country, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The adapter keeps the caller's list object rather than a copy, and notifyDataSetChanged
     * makes every visible row rebind from it.
     */
    public void replaceWith(List<Country> countries) {
        this.countryList = countries;
        notifyDataSetChanged();
    }
}
