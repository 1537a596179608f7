/*
 * Inflates the network-error layout through data binding and tints its button with the accent
 * colour; a click passes 1 to callback and then dismisses the dialog.
 */
package dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.evlaza.sdk.R;
import com.evlaza.sdk.databinding.DialogNetErrorBinding;

import callback.ValueCallback;

/**
 * Tells the player the network is lost; its button hands 1 to the callback and closes.
 */
public class NetErrorDialogFragment extends DialogFragment {

  /**
   * Must be set before the button can be clicked, because the click handler calls it without a
   * null check.
   */
  public ValueCallback<Integer> callback;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    DialogNetErrorBinding binding =
        DataBindingUtil.inflate(inflater, R.layout.dialog_net_error, container, false);
    // Passing a null theme reads the plain colour resource.
    binding.btnAgree.setColor(getResources().getColor(R.color.colorAccent, null));
    binding.btnAgree.setOnClickListener(v -> {
      callback.onReceiveValue(1);
      dismiss();
    });
    return binding.getRoot();
  }
}
