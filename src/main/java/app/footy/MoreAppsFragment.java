/*
 * Fragment that shows a table of buttons and wires each one to an ActionClickListener bound to
 * this fragment. onCreateView does all the setup in order: it inflates the layout, records the
 * host activity, creates a TaskHolder, sets online from the active network, and attaches the
 * listeners. Every listing button uses mode 0, and only the update button uses mode 1. onAttach
 * refuses any host that does not implement FragmentListener. The public fields activity, rootView,
 * adHelper and online are filled in by onCreateView, so they hold no view state before the view is
 * built.
 */
package app.footy;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;

import androidx.fragment.app.Fragment;

import app.ads.TaskHolder;
import com.telmerex.www.footyprefree.R;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Locale;

/**A simple {@link Fragment} subclass listing further apps. * Activities that contain this
 * fragment must implement the {@link FragmentListener} 
 * interface. */
public class MoreAppsFragment extends  Fragment
{
	/**
	 * This field is null until onCreateView stores getActivity() here.
	 */
	public FragmentActivity activity;
	/**
	 * The inflated layout is kept so code holding this fragment can find views in it.
	 */
	public View rootView;
	/**
	 * A new TaskHolder is created each time the view is built, replacing the previous one.
	 */
	public TaskHolder adHelper;

	public final ArrayList items=new ArrayList();
	/**
	 * This field is recomputed on every onCreateView, so it reflects the network when the view was
	 * last built.
	 */
	public boolean online=false;
	/**
	 * online starts false here and is only set for real in onCreateView, each time the view is
	 * built.
	 */
	public MoreAppsFragment()
	{
		// the task is built here but not kept
		new WorkerTask(this,1);
		online=false;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		BaseBundle args=getArguments();
		if(args!=null)
		{
			args.getString("param1");
			getArguments().getString("param2");
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
			// attachToRoot is false because the fragment host adds the returned view to the
			// container itself.
			rootView = inflater.inflate(R.layout.fragment_more_apps, container, false);
		  activity=getActivity();
			DatabaseHelper db=new DatabaseHelper(activity);
		  adHelper = new TaskHolder(8);
			// getActiveNetworkInfo returns null when there is no default network, hence the null
			// check. A network that is still connecting already counts as online here.
			ConnectivityManager conMgr =  (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
			 NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
			  
			 if (netInfo!= null && netInfo.isConnectedOrConnecting())
				 online=true;
			 else
				 online=false;
			 
			  // Every listing button gets its own ActionClickListener with mode 0 and this
			  // fragment.
			  Button btchemmaths=(Button) rootView.findViewById(R.id.btn_chemmaths);
		        btchemmaths.setOnClickListener(new ActionClickListener(this,0));
		        
		        Button btunits=(Button) rootView.findViewById(R.id.btn_units);
		        btunits.setOnClickListener(new ActionClickListener(this,0));
		        
		        Button btchemdata=(Button) rootView.findViewById(R.id.btn_chemdata);
		        btchemdata.setOnClickListener(new ActionClickListener(this,0));
		        
		        Button bteng=(Button) rootView.findViewById(R.id.btn_eng);
		        bteng.setOnClickListener(new ActionClickListener(this,0));
		        
		       Button btmaths=(Button) rootView.findViewById(R.id.btn_maths);
		        btmaths.setOnClickListener(new ActionClickListener(this,0));
		        
		        Button btnutri=(Button) rootView.findViewById(R.id.btn_nutri);
		        btnutri.setOnClickListener(new ActionClickListener(this,0));
		        
		        Button bthealth=(Button) rootView.findViewById(R.id.btn_health);
		        bthealth.setOnClickListener(new ActionClickListener(this,0));
		        
		        Button btlotto=(Button) rootView.findViewById(R.id.btn_lotto);
		        btlotto.setOnClickListener(new ActionClickListener(this,0));
		        
		        Button bttenis=(Button) rootView.findViewById(R.id.btn_tbtenis);
		        bttenis.setOnClickListener(new ActionClickListener(this,0));
		        
		        Button btonline=(Button) rootView.findViewById(R.id.btn_online);
		        btonline.setOnClickListener(new ActionClickListener(this,0));
		        
		        Button btpayroll=(Button) rootView.findViewById(R.id.btn_pay);
		        btpayroll.setOnClickListener(new ActionClickListener(this,0));
		        
		        Button btsudoku=(Button) rootView.findViewById(R.id.btn_sud);
		        btsudoku.setOnClickListener(new ActionClickListener(this,0));
		        
		        Button btracquet=(Button) rootView.findViewById(R.id.btn_racq);
		        btracquet.setOnClickListener(new ActionClickListener(this,0));
		        
		        Button bttennis=(Button) rootView.findViewById(R.id.btn_tennis);
		        bttennis.setOnClickListener(new ActionClickListener(this,0));
		        
		        Button btsq=(Button) rootView.findViewById(R.id.btn_sq);
		        btsq.setOnClickListener(new ActionClickListener(this,0));
		        
		      Button btbadminton=(Button) rootView.findViewById(R.id.btn_bad);
		        btbadminton.setOnClickListener(new ActionClickListener(this,0));
		        
		       Button btall=(Button) rootView.findViewById(R.id.btn_all);
		        btall.setOnClickListener(new ActionClickListener(this,0));
		        
		      // The update button is the only one wired with mode 1.
		      Button btupds=(Button) rootView.findViewById(R.id.btn_upd);
		        btupds.setOnClickListener(new ActionClickListener(this,1));
		        
		        // The table holding the listing buttons is made visible on every view creation.
		        TableLayout brain=(TableLayout)rootView.findViewById(R.id.tbl_app_brain);
		        brain.setVisibility(View.VISIBLE);
		        
		       if("footypreddev".equals("footyprefree".toLowerCase(Locale.US)))
		        {//update controls are shown in the dev version only
		        TableLayout updtable=(TableLayout)rootView.findViewById(R.id.tbl_upd_stuff);
		        updtable.setVisibility(View.VISIBLE);
		        }
		       
			return rootView;
		}
	
	@Override
	public final void onDetach() 
	{  super.onDetach();
	   }
	/**
	 * Attaching fails fast with a RuntimeException when the host context does not implement
	 * FragmentListener. The cast only confirms the type; the result is not stored.
	 */
	@Override
	public final void onAttach(Context context)
	{super.onAttach(context);
	if (context instanceof FragmentListener)
		{ FragmentListener listener = (FragmentListener) context;
		}
	else{  throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener"); }
	}
	}
