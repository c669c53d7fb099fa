/*
 * Connects a FragmentContact to its inflated layout: the constructor looks up nine display views
 * and stores them in the fragment's fields, then finds seven tappable views and gives each a click
 * listener that forwards to the fragment's onViewClicked. The seven tappable views are kept in the
 * view7f0a fields so that unbind can later detach their listeners. The constructor has to run on
 * the UI thread once the layout exists, and unbind may run at most once, after which the
 * fragment's view fields are null again.
 */
package com.allelia.stpetersknanaya.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.stpetersknanaya.R;

/**
 * One instance serves one fragment view; target stays non-null from construction until unbind, and
 * that null is how a second unbind is detected.
 */
public class FragmentContact_ViewBinding implements Unbinder {
   private FragmentContact target;

   /**
    * Holds the parish_phone view so unbind can reach it again; the other view7f0a fields do the
    * same for the remaining six tappable ids.
    */
   private View view7f0a01ff;

   private View view7f0a01fc;

   private View view7f0a0201;

   private View view7f0a01fb;

   private View view7f0a01fe;

   private View view7f0a02f6;

   private View view7f0a02f3;

   @UiThread
   public FragmentContact_ViewBinding(final FragmentContact target, View source) {
      this.target = target;

      // Each lookup throws an exception carrying the quoted field text when the layout has no view
      // with that id or the view is of another class, so a renamed id fails here at bind time
      // rather than as a null later.
      target.churchAddress = Utils.findRequiredViewAsType(source, R.id.church_address, "field 'churchAddress'", AppCompatTextView.class);
      target.parishPhoneNo = Utils.findRequiredViewAsType(source, R.id.parish_phone_no, "field 'parishPhoneNo'", AppCompatTextView.class);
      target.parishLandNo = Utils.findRequiredViewAsType(source, R.id.parish_land_no, "field 'parishLandNo'", AppCompatTextView.class);
      target.websiteParish = Utils.findRequiredViewAsType(source, R.id.website_parish, "field 'websiteParish'", AppCompatTextView.class);
      target.parishEmail = Utils.findRequiredViewAsType(source, R.id.parish_email, "field 'parishEmail'", AppCompatTextView.class);
      target.vicarPhoto = Utils.findRequiredViewAsType(source, R.id.vicar_photo, "field 'vicarPhoto'", AppCompatImageView.class);
      target.vicarName = Utils.findRequiredViewAsType(source, R.id.vicar_name, "field 'vicarName'", AppCompatTextView.class);
      target.vicarPhone = Utils.findRequiredViewAsType(source, R.id.vicar_phone, "field 'vicarPhone'", AppCompatTextView.class);
      target.vicarEmail = Utils.findRequiredViewAsType(source, R.id.vicar_email, "field 'vicarEmail'", AppCompatTextView.class);
      // All seven listeners call the same onViewClicked with the tapped view, so that method has
      // to tell them apart by the view it receives. The debouncing listener lets one click through
      // and drops further clicks until the main thread has run again, so a fast double tap calls
      // it once.
      view7f0a01ff = Utils.findRequiredView(source, R.id.parish_phone, "method 'onViewClicked'");
      view7f0a01ff.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      view7f0a01fc = Utils.findRequiredView(source, R.id.parish_land_bt, "method 'onViewClicked'");
      view7f0a01fc.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      view7f0a0201 = Utils.findRequiredView(source, R.id.parish_website, "method 'onViewClicked'");
      view7f0a0201.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      view7f0a01fb = Utils.findRequiredView(source, R.id.parish_email_bt, "method 'onViewClicked'");
      view7f0a01fb.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      view7f0a01fe = Utils.findRequiredView(source, R.id.parish_map, "method 'onViewClicked'");
      view7f0a01fe.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      view7f0a02f6 = Utils.findRequiredView(source, R.id.vicar_phone_bt, "method 'onViewClicked'");
      view7f0a02f6.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      view7f0a02f3 = Utils.findRequiredView(source, R.id.vicar_email_bt, "method 'onViewClicked'");
      view7f0a02f3.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
   }

   @Override
   @CallSuper
   public void unbind() {
      FragmentContact target = this.target;
      // A second unbind finds target already null and throws instead of silently repeating the
      // work.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.churchAddress = null;
      target.parishPhoneNo = null;
      target.parishLandNo = null;
      target.websiteParish = null;
      target.parishEmail = null;
      target.vicarPhoto = null;
      target.vicarName = null;
      target.vicarPhone = null;
      target.vicarEmail = null;

      // Removing each listener drops the closure that holds the fragment, so a view that outlives
      // this binding no longer keeps the fragment reachable or calls into it after unbind.
      view7f0a01ff.setOnClickListener(null);
      view7f0a01ff = null;
      view7f0a01fc.setOnClickListener(null);
      view7f0a01fc = null;
      view7f0a0201.setOnClickListener(null);
      view7f0a0201 = null;
      view7f0a01fb.setOnClickListener(null);
      view7f0a01fb = null;
      view7f0a01fe.setOnClickListener(null);
      view7f0a01fe = null;
      view7f0a02f6.setOnClickListener(null);
      view7f0a02f6 = null;
      view7f0a02f3.setOnClickListener(null);
      view7f0a02f3 = null;
   }
}
