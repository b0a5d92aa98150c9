/*
 * Builds a view holding an animated GIF and a three-column grid of supervision items, and reuses
 * that view across onCreateView calls while it is still reachable. onCreateView inflates the
 * layout only when no cached view exists, then binds the annotated fields, runs initView and
 * caches the result. initView must run after binding because it uses mRecycleView and mGifName.
 * The grid's items come from getSupervisionList, and the GIF starts playing with a loop count of
 * 10.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.adultsupervision;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.ui.model.FamilyInfo;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.adultsupervision.factory.Supervision;
import com.prirara.publiclib.pub_adapter.CommonAdapter;
import com.prirara.publiclib.pub_adapter.CommonViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class AdultSupervisionFragment extends MvpAppCompatFragment
{
	/**
	 * Holds the inflated root weakly, so a later onCreateView can return the same view unless it
	 * has been garbage-collected, in which case everything is inflated and bound again.
	 */
	private WeakReference<View> reference;
	private List<Supervision> mSupervisionList;
	private CommonAdapter<Supervision> adapter;

	@BindView(R.id.mini)
	GifImageView mGifName;

	@BindView(R.id.horizontal)
	RecyclerView mRecycleView;


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Both checks are needed: the reference is null on the first call, and get() returns null
		// once the view has been collected.
		if (reference == null || reference.get() == null) {
			View view = inflater.inflate(R.layout.fragment_adult_supervision, container, false);
			//initWidget view
			ButterKnife.bind(this, view);
			// Runs only after ButterKnife.bind, because initView reads the bound views and they
			// would be null before it.
			initView();
			reference = new WeakReference<>(view);
		}
		return reference.get();
	}

	private void initView() {
		 // The grid has three columns; setHasFixedSize tells the RecyclerView that adapter changes
		 // do not alter its own size.
		 mRecycleView.setLayoutManager(new GridLayoutManager(getContext(), 3));
		 mRecycleView.setHasFixedSize(true);
		 // Each cell shows the item's icon, its action text and its default value.
		 adapter = new CommonAdapter<Supervision>(getContext(), getSupervisionList(), R.layout.item_supervision) {
			@Override
			public void convert(CommonViewHolder holder, Supervision supervision) {
				holder.setImageResource(R.id.supervision_icon, supervision.getDrawable());
				holder.setText(R.id.supervision_name, supervision.getAction());
				holder.setText(R.id.supervision_value, supervision.getDefaultValue());
			}
		};

		mRecycleView.setAdapter(adapter);
		adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<FamilyInfo.FamilyMemberInfo>() {
			@Override
			public void onItemClick(View view, CommonViewHolder holder, @Nullable FamilyInfo.FamilyMemberInfo familyMemberInfo, int position) {
			}

			@Override
			public boolean onItemLongClick(View view, CommonViewHolder holder, @Nullable FamilyInfo.FamilyMemberInfo familyMemberInfo, int position) {
				return false;
			}
		});

		try {
			GifDrawable mGifDrawable = new GifDrawable(getResources(), R.drawable.adult_unlock );
			// The GIF plays its frames 10 times and then stops.
			mGifDrawable.setLoopCount(10);
			mGifName.setImageDrawable(mGifDrawable);
		} catch (Exception e) {
			// If loading the GIF fails, the exception is only printed and the view is left without
			// an image.
			e.printStackTrace();
		}

	}

	/**
	 * Returns a new empty list, so the adapter starts with no items.
	 */
	private List<Supervision> getSupervisionList() {
		List<Supervision> supervisionList = new ArrayList<>();

		return supervisionList;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
