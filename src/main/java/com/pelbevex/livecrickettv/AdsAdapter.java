/*
 * Shows a list of MoreApp_Data entries as rows with a logo and a scrolling app name in a
 * RecyclerView. A tap on a row opens the entry's package value in a Chrome Custom Tab if it starts
 * with "http"; otherwise it opens a Play Store details link built from it.
 */
package com.pelbevex.livecrickettv;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pesonal.adsdk.MoreApp_Data;
import com.pesonal.adsdk.myActivities.Common;

import java.util.List;

public class AdsAdapter extends RecyclerView.Adapter<AdsAdapter.RecyclerViewHolder> {

    public Context mContext;
    /**
     * Holds the caller's list reference as passed. A null list shows zero rows rather than
     * failing, because getItemCount checks for null.
     */
    private List<MoreApp_Data> mArrayList;

    public AdsAdapter(Context context, List<MoreApp_Data> arrayList) {

        mArrayList = arrayList;
        mContext = context;

    }


    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Inflated with attachToRoot false, since RecyclerView attaches the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ad_item, viewGroup, false);
        // Runs once for each newly created view, not on each rebind, so a recycled row does not
        // repeat it.
        Common.setFadeAnimation(view);
        return new RecyclerViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {

        // Marquee scrolling only runs while the TextView is selected, so both calls are needed
        // together. They repeat the holder's setup because bound rows may be recycled.
        holder.txtAppName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        holder.txtAppName.setSelected(true);

        // Loads the logo as a bitmap, showing the launcher icon while loading and also if the load
        // fails.
        Glide.with(mContext)
                .asBitmap()
                .load(mArrayList.get(position).getApp_logo())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(holder.cvLogo);

        holder.txtAppName.setText(mArrayList.get(position).getApp_name());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (mArrayList.get(position).getApp_packageName().startsWith("http")) {
                        // This inner catch swallows any failure from building or launching the
                        // tab, including a missing Chrome, so the tap then does nothing.
                        try
                        {
                            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                            builder.setToolbarColor(ContextCompat.getColor(mContext, R.color.colorAccent));

                            openCustomTab(mContext, builder.build(), Uri.parse(mArrayList.get(position).getApp_packageName()));
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else {
                        // An ActivityNotFoundException from this launch, for example when no app
                        // handles the link, is caught and ignored by the outer catch.
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + mArrayList.get(position).getApp_packageName())));
                    }
                }catch (ActivityNotFoundException ignored){}
            }
        });

    }

    /**
     * Pinning the package to com.android.chrome makes launchUrl throw if Chrome is absent. The
     * caller in this adapter catches that.
     */
    public static void openCustomTab(Context context, CustomTabsIntent customTabsIntent, Uri uri) {
        // To force opening chrome custom tab (instead of system default custom tab).
        customTabsIntent.intent.setPackage("com.android.chrome");

        customTabsIntent.launchUrl(context, uri);
    }



    @Override
    public int getItemCount() {
        return mArrayList != null ? mArrayList.size() : 0;
    }


    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView txtAppName,install_text;
        ImageView cvLogo;

        RecyclerViewHolder(View itemView) {
            super(itemView);

            cvLogo = itemView.findViewById(R.id.appicon);
            txtAppName = itemView.findViewById(R.id.txtAppName);
            install_text = itemView.findViewById(R.id.install_text);
            // Enables marquee on creation; binding sets it again for recycled rows.
            txtAppName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            txtAppName.setSelected(true);
        }
    }
}
