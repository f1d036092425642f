/*
 * Shows an update prompt as a fragment whose title, text, download URL and force flag come from
 * its arguments. onCreate copies the arguments into fields, and onCreateView then sizes the
 * inflated layout and calls setInfo and setButtonFun, which read those fields. In forced mode only
 * the download button stays usable; otherwise the exit button hands control back to the host
 * activity. Download opens the URL with an ACTION_VIEW intent.
 */
package com.example.universalsdk.init.View;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.universalsdk.Common.CommonStatus;
import com.example.universalsdk.Resource.MResource;
import com.example.universalsdk.UniversalActivity;

import java.util.Objects;

public class UpdateView extends Fragment
{
    private String title;
    private String content;
    private String url;
    private String isForce;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Arguments are read once here, before onCreateView uses the fields; without arguments
        // every field stays null.
        if (getArguments() != null)
        {
            title = getArguments().getString("title");
            content = getArguments().getString("content");
            url = getArguments().getString("url");
            isForce = getArguments().getString("isForce");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The layout and view ids are looked up by resource name through MResource rather than
        // through generated R constants.
        View rootView = inflater.inflate(MResource.getIdByName(getContext(), "layout", "fragment_update_view"), container, false);
        // The size is a fraction of the SDK's universal dimensions, truncated by intValue: a width
        // of 1081 gives 864.8, so 864, and a height of 1000 gives 600.
        rootView.getLayoutParams().width = Double.valueOf(CommonStatus.getInstance().getSdkResources().getUniversalWidth() * 0.8).intValue();
        rootView.getLayoutParams().height = Double.valueOf(CommonStatus.getInstance().getSdkResources().getUniversalHeight() * 0.6).intValue();
        this.setInfo(rootView);
        this.setButtonFun(rootView);
        return rootView;
    }

    private void setInfo(View rootView)
    {
        TextView titleTV = rootView.findViewById(MResource.getIdByName(getContext(), "id", "updateTitleView"));
        titleTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, CommonStatus.getInstance().getSdkResources().getTextSize(17));
        titleTV.setText(title);
        TextView contentTV = rootView.findViewById(MResource.getIdByName(getContext(), "id", "updateContentView"));
        contentTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, CommonStatus.getInstance().getSdkResources().getTextSize(13));
        contentTV.setText(content);
    }

    private void setButtonFun(View rootView)
    {
        // 設置取消按鈕
        Button exitButton = rootView.findViewById(MResource.getIdByName(getContext(), "id", "updateExitButton"));
        exitButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, CommonStatus.getInstance().getSdkResources().getTextSize(16));
        // Only the exact string "1" counts as forced, and any other value keeps the exit button.
        // setButtonFun dereferences isForce, so the arguments must carry it.
        if (isForce.equals("1"))
        {
            exitButton.setVisibility(View.GONE);

            Button downloadButton = rootView.findViewById(MResource.getIdByName(getContext(), "id", "updateDownloadButton"));
            // The weight-2 params set further down replace these; only the padding from this block
            // survives.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            downloadButton.setPadding(20,0,20,0);
            downloadButton.setLayoutParams(params);
        }
        else
        {
            exitButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    ((UniversalActivity) Objects.requireNonNull(getActivity())).CancelUpdate();
                }
            });
        }

        // 設置下載按鈕
        Button downloadButton = rootView.findViewById(MResource.getIdByName(getContext(), "id", "updateDownloadButton"));
        downloadButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, CommonStatus.getInstance().getSdkResources().getTextSize(16));
        if (isForce.equals("1"))
        {
            downloadButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,2f));
        }

        downloadButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The URL is parsed only on tap, so the view is built even if the URL is bad.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }


}
