/*
 * Fragment holding the RecyclerView of detail rows. setLstDetalles stores the list to show,
 * onCreateView builds the CAEdicionLista from it, and mActualizar later passes the current list to
 * the adapter and redraws.
 */
package top.selvizo.ui._07_edicion_lista;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjDetalle;

public class FLEdicionLista extends Fragment {

	// Componentes
	protected RecyclerView rvLista;
	protected CAEdicionLista adapter;

	private ArrayList<ObjDetalle> lstDetalles;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rvLista = (RecyclerView) inflater.inflate(R.layout.lista_item, container, false);

		// The list must be set before the view is created; a null list leaves the adapter with
		// zero items and only a logged error.
		adapter = new CAEdicionLista(lstDetalles);

		rvLista.setHasFixedSize(true);
		rvLista.setAdapter(adapter);

		// Orientación lineal.
		rvLista.setLayoutManager(new LinearLayoutManager(getActivity()));

		return rvLista;
	}

	public void setLstDetalles(ArrayList<ObjDetalle> lstDetalles){
		this.lstDetalles = lstDetalles;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	public void mActualizar() {
		// Before onCreateView there is no adapter, so the call does nothing; the view picks up the
		// stored list when it is created.
		if (adapter != null) {
			adapter.mActualizar(lstDetalles);
			adapter.notifyDataSetChanged();
		}
	}


}
