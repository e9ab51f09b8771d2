/*
 * Collects weight and age, converts pounds to kilograms and picks a per-kilogram multiplier by age
 * bracket. The product becomes a whole-number count, passed to WaterIntakeResult as the "value"
 * string extra. The unit spinner keeps isKG in step with the selected label, and the calculate
 * handler reads it. The age field starts from the value stored in PrefData, and a whole-number age
 * is saved back on each valid calculation. The theme color tints the bullet images and the button
 * backgrounds.
 */
package com.selvirel.health.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.selvirel.health.Constant;
import com.selvirel.health.R;
import com.selvirel.health.activity.base.InnerAdActivity;
import com.selvirel.health.activity.inner.ImageTinter;
import com.selvirel.health.util.PrefData;

public class WaterIntakeCalc extends InnerAdActivity {

    /**
     * Set by either failed parse, read once to show the toast and cleared right after, so the next
     * tap starts fresh.
     */
    public boolean invalidInput = false;
    /**
     * Means kilograms until the spinner reports a selection.
     */
    public boolean isKG= true;
    public EditText weightInput;
    public EditText ageInput;
    public Spinner unitSpinner;
    /**
     * Kept as fields so the click handler can write them; weightKg holds the raw entry until the
     * pound conversion runs.
     */
    public double age,weightKg,waterAmount;
    public String resultText;
    /**
     * Indexed by the same position as the unit labels, so it must stay as long as that array; both
     * entries use the same drawable.
     */
    public int[] unitIcons = {R.drawable.weight, R.drawable.weight};

    public int themeColor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Position 0 is kilograms and position 1 pounds; getCustomView rebuilds the same array in
        // the same order to label rows.
        final String[] units = {getResources().getString(R.string.kilograms), getResources().getString(R.string.pounds)};

        Button calc = findViewById(R.id.calc);
        Button reset = findViewById(R.id.reset);

        ((TextView)((findViewById(R.id.text_title)))).setText(getResources().getString(R.string.waterintake));

        weightInput = findViewById(R.id.edWeight);
        ageInput = findViewById(R.id.edAge);
        TextView weightLabel = findViewById(R.id.tvWeight);
        TextView ageLabel = findViewById(R.id.tvAge);

        unitSpinner = findViewById(R.id.weightSp);


        themeColor = ContextCompat.getColor(getApplicationContext(), R.color.orangecolorPrimary);

        ImageView imgAgeBullet = findViewById(R.id.image_age);
        ImageView imgWeightBullet = findViewById(R.id.img_weight);
        ImageTinter.setThemeColor(themeColor, imgAgeBullet);
        ImageTinter.setThemeColor(themeColor, imgWeightBullet);

        // Prefills age from stored preferences, so a returning user need not retype it.
        ageInput.setText(String.valueOf(PrefData.getAge(getApplicationContext())));

        findViewById(R.id.chart).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(WaterIntakeCalc.this, Chart_Water.class));
            }
        });

        // Same view as the one given the listener above, fetched again only to set its background.
        Button chart = findViewById(R.id.chart);

        calc.setBackground(Constant.getShapeDrawable(false, themeColor));
        reset.setBackground(Constant.getShapeDrawable(true, themeColor));
        chart.setBackground(Constant.getShapeDrawable(false, themeColor));

        unitSpinner.setAdapter(new MyAdapter3(WaterIntakeCalc.this, R.layout.spinner_down_blue, units));


        unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                  @Override
                                                  public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                                                      // Compares the visible label with the kilograms
                                                      // string rather than the position, so any other
                                                      // label counts as pounds.
                                                      isKG = unitSpinner.getSelectedItem().toString().equals(getResources().getString(R.string.kilograms));

                                                  }

                                                  @Override
                                                  public void onNothingSelected(AdapterView<?> parent) {

                                                  }
                                              }
        );

        reset.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                weightInput.setText("");
                ageInput.setText("");
                weightInput.requestFocus();

            }
        });

        calc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Each field is parsed on its own so either failure sets the same flag; empty
                    // text also throws here.
                    try {
                        weightKg = Double.parseDouble(weightInput.getText().toString());
                    } catch (NumberFormatException e) {
                        invalidInput = true;
                    }
                    try {
                        age = Double.parseDouble(ageInput.getText().toString());
                    } catch (NumberFormatException e) {
                        invalidInput = true;
                    }

                    if (invalidInput) {

                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.valid), Toast.LENGTH_SHORT).show();
                        invalidInput = false;

                    } else {
                        if (!isKG) {
                            // Divides by 2.2, so 154 entered in pounds becomes 70.
                            weightKg = weightKg / 2.2;
                        }
                        // Age 30 or less uses 40 per kilogram and above 55 uses 30; anything
                        // between, including 30.5 or 55, uses 35.
                        if (age <= 30) {
                            waterAmount = weightKg * 40;
                        } else if (age > 55) {
                            waterAmount = weightKg * 30;
                        } else {
                            waterAmount = weightKg * 35;
                        }

                        // Integer.parseInt rejects a decimal age such as "30.5" that
                        // Double.parseDouble accepted, so the preference is skipped but the
                        // calculation goes on.
                        try {
                            PrefData.setAge(getApplicationContext(), Integer.parseInt(ageInput.getText().toString()));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // Worked through: 70 kg at age 25 gives 2800, divided by 28.3 gives about
                        // 98.9, divided by 8 gives about 12.4, shown as "12" after truncation.
                        waterAmount = waterAmount / 28.3;
                        waterAmount /= 8;
                        resultText = String.valueOf((int) waterAmount);
                        Intent water = new Intent(WaterIntakeCalc.this, WaterIntakeResult.class);
                        water.putExtra("value", resultText);
                        startActivity(water);
                    }
                } catch (Resources.NotFoundException e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int aLayout() {
        return R.layout.waterintakecalc;
    }

    @Override
    public int aTheme() {
        return R.style.OrangeTheme;
    }

    /**
     * Spinner adapter that draws both the closed spinner and its drop-down rows with the same
     * custom row layout.
     */
    public class MyAdapter3 extends ArrayAdapter<String> {

        public MyAdapter3(Context context, int textViewResourceId,
                          String[] objects) {

            super(context, textViewResourceId, objects);

        }

        @Override
        public View getDropDownView(int position, View convertView, @Nullable ViewGroup parent) {
            return getCustomView(position, parent);
        }

        @Override

        public View getView(int position, View convertView, @Nullable ViewGroup parent) {

            return getCustomView(position, parent);

        }

        /**
         * Inflates a new row on every call without reusing convertView, then fills its text and
         * icon by position.
         */
        public View getCustomView(int position, ViewGroup parent) {

            final String[] units = {getResources().getString(R.string.kilograms), getResources().getString(R.string.pounds)};

            LayoutInflater inflater = getLayoutInflater();

            View row = inflater.inflate(R.layout.spinner_down_blue, parent, false);

            TextView txt = row.findViewById(R.id.currency);

            txt.setText(units[position]);

            ImageView icon = row.findViewById(R.id.image);

            icon.setImageResource(unitIcons[position]);

            return row;

        }
    }
}
