/*
 * Shows the charging modes as a list of radio-button rows and reports the user's choice to a
 * listener. The row whose mode matches the shared selection is checked. Rows are drawn from the
 * shared mSelectedType and mConstantCurrentSetting fields, and the row holders change those fields
 * on click. Choosing any mode other than constant current reports it at once with a current of 0.
 * Choosing constant current only toggles an input row; its enter button then reports the mode
 * together with a current that must lie between 6 and 32.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.carchargersettings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.fenlerel.solarmangerenduser.R;

import java.util.List;

public class CarChargerSettingsAdapter extends RecyclerView.Adapter<CarChargerSettingsAdapter.ViewHolder> {

   private List<CarChargerSettingType> mValues;
   /**
    * Shared by all rows: the checked row is the one whose mode equals this field, and clicks
    * overwrite it.
    */
   private CarChargerSettingType mSelectedType;
   /**
    * Shown in the constant-current input field, and updated only after an entry within range is
    * confirmed.
    */
   private int mConstantCurrentSetting;
   private Listener mListener;

   /**
    * selectedType is a code, not a mode; codeValueOf turns any unknown code into DO_NOT_CHARGE.
    */
   public CarChargerSettingsAdapter(List<CarChargerSettingType> values, int selectedType, int constantCurrentSetting, Listener listener) {
      this.mValues = values;
      this.mSelectedType = CarChargerSettingType.codeValueOf(selectedType);
      this.mConstantCurrentSetting = constantCurrentSetting;
      this.mListener = listener;
   }

   @Override
   public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_settings, parent, false);
      return new ViewHolder(view, parent.getContext());
   }

   @Override
   public void onBindViewHolder(final ViewHolder holder, int position) {
      holder.onBind(position);
   }

   @Override
   public int getItemCount() {
      // A null list shows no rows instead of failing.
      return mValues == null ? 0 : mValues.size();
   }

   class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

      private Context mContext;

      @BindView(R.id.item_car_charger)
      AppCompatRadioButton mRbValue;
      @BindView(R.id.item_car_charger_constant_current_container)
      ConstraintLayout mConstantCurrentContainer;
      @BindView(R.id.item_car_charger_constant_current_et)
      TextInputEditText mConstantCurrentEt;
      @BindView(R.id.item_car_charger_enter_btn)
      Button mEnterBtn;

      /**
       * Set on every bind, so click handling reads the mode of the row this holder is showing now.
       */
      private int mCurrentPosition;

      ViewHolder(View view, Context context) {
         super(view);
         ButterKnife.bind(this, view);
         mRbValue.setOnClickListener(this);
         mEnterBtn.setOnClickListener(this);
         this.mContext = context;
      }

      void onBind(int position) {
         mCurrentPosition = position;
         mRbValue.setText(mValues.get(position).getResValue());
         mRbValue.setChecked(mValues.get(position) == mSelectedType);

         // Holders are reused, so the input is hidden first; otherwise a holder that last showed
         // the selected constant-current row would keep the input visible in another row.
         mConstantCurrentContainer.setVisibility(View.GONE);
         if (mValues.get(position) == CarChargerSettingType.CONSTANT_CURRENT) {
            mConstantCurrentEt.setText(String.valueOf(mConstantCurrentSetting));

            // Binding hides the input first and shows it only for the selected row.
            if (mValues.get(position) == mSelectedType) {
               mConstantCurrentContainer.setVisibility(View.VISIBLE);
            }
         }

      }

      @Override
      public void onClick(View view) {
         switch (view.getId()) {
            case R.id.item_car_charger:
               if (mListener != null) {

                  // Asks for every row to be rebound. The rebind runs on the next layout pass,
                  // after mSelectedType has been updated below, so the checked state follows the
                  // new choice.
                  CarChargerSettingsAdapter.this.notifyDataSetChanged();

                  // For constant current, the click only flips the input's visibility and reports
                  // nothing. The mode is sent once the enter button confirms a value.
                  if (mValues.get(mCurrentPosition) == CarChargerSettingType.CONSTANT_CURRENT) {
                     boolean isVisible = mConstantCurrentContainer.getVisibility() == View.VISIBLE;
                     mConstantCurrentContainer.setVisibility(isVisible ? View.GONE : View.VISIBLE);
                  } else {
                     mListener.onCarChargerValueSelect(mValues.get(mCurrentPosition).getCode(), 0);
                  }
                  mSelectedType = mValues.get(mCurrentPosition);
               }
               break;
            case R.id.item_car_charger_enter_btn:
               if (mListener != null) {

                  // An empty field is filled with "0", which parses to 0 and then fails the range
                  // check below with the "Invalid range" toast.
                  if (mConstantCurrentEt.getText().toString().isEmpty()) {
                     mConstantCurrentEt.setText("0");
                  }
                  int number;
                  try {
                     number = Integer.parseInt(mConstantCurrentEt.getText().toString());
                  } catch (NumberFormatException e) {
                     // A value that is not a valid int is treated as 0, like an empty field.
                     number = 0;
                  }
                  // Only 6 to 32 inclusive is accepted: 6 and 32 pass, while 5 or 33 shows a short
                  // toast and leaves all state unchanged.
                  if (number < 6 || number > 32) {
                     Toast.makeText(mContext, "Invalid range", Toast.LENGTH_SHORT).show();
                  } else {
                     // Stored before the listener is called, so a later rebind shows the confirmed
                     // mode and value.
                     mSelectedType = mValues.get(mCurrentPosition);
                     mConstantCurrentSetting = number;
                     mListener.onCarChargerValueSelect(mValues.get(mCurrentPosition).getCode(), mConstantCurrentSetting);
                  }

               }
               break;
         }
      }
   }

   /**
    * Receives the mode code together with the entered current for constant current; every other
    * mode passes 0.
    */
   public interface Listener {
      void onCarChargerValueSelect(int code, int constantCurrent);
   }
}
