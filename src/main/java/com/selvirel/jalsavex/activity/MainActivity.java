/*
 * Hosts FragmentMain in the container and wires the filter buttons to dialogs that answer it
 * through the target-fragment mechanism. Each dialog is preset from FragmentMain.filterArguments
 * and reports back under its filter's request code. Detail screens reach this activity's
 * fragmentMain field. The PDF save in NlmRxFragment resumes here once the storage permission is
 * granted. The rating prompt and the update check run only on a fresh start, and the update check
 * reports to onSuccess or onFailed.
 */
package com.selvirel.jalsavex.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.daltetro.rateme.OnRatingListener;
import com.daltetro.rateme.RateMeDialog;
import com.daltetro.rateme.RateMeDialogTimer;
import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.github.javiersantos.appupdater.interfaces.IAppUpdater;
import com.github.javiersantos.appupdater.objects.Update;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.snackbar.Snackbar;
import com.selvirel.jalsavex.R;
import com.selvirel.jalsavex.databinding.ActivityMainBinding;
import com.selvirel.jalsavex.dialog.D_Color;
import com.selvirel.jalsavex.dialog.D_Imprint;
import com.selvirel.jalsavex.dialog.D_Scoring;
import com.selvirel.jalsavex.dialog.D_Shape;
import com.selvirel.jalsavex.dialog.D_Size;
import com.selvirel.jalsavex.fragment.Nlmx.NlmRxFragment;
import com.selvirel.jalsavex.fragment.api2.RxNorm;
import com.selvirel.jalsavex.fragment.main.FragmentMain;

import com.selvirel.ui.DLog;

import app.ui.listeners.MenuClickListener;
import updater.UpdateCheckTask;
import updater.UpdateClickListener;
import updater.UpdaterUtils;

/**
 * The pill finder's main screen: the filter buttons, FragmentMain in the container, the progress
 * bar and the reply status. At start it asks for a rating when the rate-me timer says so and
 * checks the update file (system property update.url) for a newer version.
 */
public class MainActivity extends AppCompatActivity implements OnRatingListener, IAppUpdater.LibraryListener {
    /**
     * Tag FragmentMain is added under, so the same instance can be found again after the activity
     * is recreated.
     */
    public static final String TAG_MAIN = "FragmentMain";
    public static final String TAG_RATE = "RateMeDialog";
    /**
     * Fallback location of the update file, used when the update.url system property is unset.
     */
    public static final String URL_UPDATE = "https://app-docs.example/update.json";

    public ActivityMainBinding binding;
    /**
     * Set in onCreate; NlmRxFragment reads it to run searches from its rows and as its default
     * ProxyCallback.
     */
    public FragmentMain fragmentMain;
    public UpdateCheckTask updateCheckTask;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new MenuClickListener(this, 2));

        // Only on a first start: after recreation the fragment manager has already restored
        // FragmentMain, and adding another would put two in the container.
        if (savedInstanceState == null) {
            fragmentMain = new FragmentMain();
            // commitNow runs the transaction before onCreate goes on, rather than later on the
            // main loop.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragmentMain, TAG_MAIN)
                    .commitNow();
        } else {
            // The field does not survive recreation, so the restored fragment is looked up by the
            // tag it was added under.
            fragmentMain = (FragmentMain) getSupportFragmentManager().findFragmentByTag(TAG_MAIN);
        }

        // Each button opens its dialog with FragmentMain's request code for that filter, so the
        // answer reaches the matching handler.
        binding.btnColor.setOnClickListener(v -> showFilterDialog(new D_Color(), FragmentMain.REQUEST_COLOR));
        binding.btnSize.setOnClickListener(v -> showFilterDialog(new D_Size(), FragmentMain.REQUEST_SIZE));
        binding.btnImprint.setOnClickListener(v -> showFilterDialog(new D_Imprint(), FragmentMain.REQUEST_IMPRINT));
        binding.btnShape.setOnClickListener(v -> showFilterDialog(new D_Shape(), FragmentMain.REQUEST_SHAPE));
        binding.btnScoring.setOnClickListener(v -> showFilterDialog(new D_Scoring(), FragmentMain.REQUEST_SCORING));
        binding.adView.loadAd(new AdRequest.Builder().build());

        // Kept out of recreation, so a rotation does not repeat the timer's start step, the rating
        // prompt or the update check.
        if (savedInstanceState == null) {
            RateMeDialogTimer.onStart(this);
            if (RateMeDialogTimer.shouldShowRateDialog(this, RateMeDialogTimer.INSTALL_DAYS, RateMeDialogTimer.LAUNCH_TIMES)) {
                new RateMeDialog().show(getSupportFragmentManager(), TAG_RATE);
            }
            // Reads a JSON update description from the update.url system property, falling back to
            // URL_UPDATE; this activity gets the result as its LibraryListener.
            updateCheckTask = new UpdateCheckTask(this, false, UpdateFrom.JSON, null, System.getProperty("update.url", URL_UPDATE), this);
            updateCheckTask.execute();
        }
    }

    @Override
    public void onRating(RatingAction action, float rating) {
        DLog.d("Rate me: " + action + " " + rating);
    }

    /**
     * A newer version than this one offers an update button.
     */
    @Override
    public void onSuccess(Update update) {
        // Compares the running app's version with the latest one; because of LENGTH_INDEFINITE the
        // snackbar stays until it is acted on.
        if (UpdaterUtils.isUpdateAvailable(DLog.getAppVersion(this), update.getLatestVersion())) {
            Snackbar.make(binding.coordinator, getString(R.string.rate_update_available, update.getLatestVersion()), Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.rate_update, new UpdateClickListener(this, UpdateFrom.JSON, update.getUrlToDownload()))
                    .show();
        }
    }

    @Override
    public void onFailed(AppUpdaterError error) {
        // A failed check is only logged, so the user sees nothing.
        DLog.d("Update check: " + error);
    }

    /**
     * Opens a filter dialog on the filter's current value; it answers FragmentMain under requestCode.
     */
    @SuppressWarnings("deprecation")
    public void showFilterDialog(DialogFragment dialog, int requestCode) {
        // The arguments carry the filter's current value so the dialog opens preset. The target
        // fragment and request code route its result into fragmentMain's onActivityResult, as
        // D_Imprint.sendResult does.
        dialog.setArguments(fragmentMain.filterArguments(requestCode));
        dialog.setTargetFragment(fragmentMain, requestCode);
        // Tagged with the dialog's class name, so each filter type has its own tag.
        dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    /**
     * The toolbar's RxNorm item opens the drug name search in the container.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item is added in code under the detail_rxnorm id; returning true from its listener
        // marks the click as handled.
        menu.add(Menu.NONE, R.id.detail_rxnorm, Menu.NONE, R.string.detail_rxnorm)
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
                .setOnMenuItemClickListener(item -> {
                    // Added to the back stack so Back returns to the search list in the container.
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.container, new RxNorm())
                            .addToBackStack(null)
                            .commit();
                    return true;
                });
        return true;
    }

    public void showProgressBar() {
        binding.scanProgress.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        binding.scanProgress.setVisibility(View.GONE);
    }

    public void mSnackbar(String message) {
        Snackbar.make(binding.coordinator, message, Snackbar.LENGTH_LONG).show();
    }

    public void setReplyStatus(CharSequence status) {
        binding.replyStatus.setText(status);
    }

    /**
     * The storage permission asked for before saving a record as PDF: once granted, the shown
     * record is saved.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request delivers empty result arrays, hence the length check before
        // reading the first result.
        if (requestCode == NlmRxFragment.REQUEST_CODE_TO_PRINT && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The save runs only if the detail screen is still the fragment in the container when
            // the answer arrives.
            Fragment shown = getSupportFragmentManager().findFragmentById(R.id.container);
            if (shown instanceof NlmRxFragment) {
                ((NlmRxFragment) shown).saveDocument(this);
            }
        }
    }

    @Override
    protected void onPause() {
        // The ad is paused before the activity's own pause, resumed after its resume and destroyed
        // before the activity goes.
        binding.adView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.adView.resume();
    }

    @Override
    protected void onDestroy() {
        binding.adView.destroy();
        super.onDestroy();
    }
}
