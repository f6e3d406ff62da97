/*
 * RecyclerView adapter that binds each ObjDetalle of a list to an HEdicionLista row. The list is
 * held by reference and its size is cached, so a caller changes the list, then calls mActualizar
 * before notifying the view.
 */
package top.selvizo.ui._07_edicion_lista;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.ui.objeto.ObjSesion;

public class CAEdicionLista extends RecyclerView.Adapter<HEdicionLista> {

	private final static String TAG = "CAEdicion";

	// Atributos
	private ArrayList<ObjDetalle> lstObjetos;
	/**
	 * Cached count returned by getItemCount. It changes only in mActualizar, so items added to the
	 * list afterwards stay invisible until mActualizar runs again.
	 */
	private int iSize;

	// Constructor
	public CAEdicionLista(ArrayList<ObjDetalle> lstObjetos) {
		mActualizar(lstObjetos);
	}

	public void mActualizar(ArrayList<ObjDetalle> lstObjetos) {
		// A null list is assigned first and size() then throws, so lstObjetos becomes null while
		// iSize keeps its old value; the exception is only logged.
		try {
			this.lstObjetos = lstObjetos;
			this.iSize = lstObjetos.size();
		} catch (Exception e) {
			ObjSesion.getInstance().getoActivity().mLog(TAG, e.getMessage());
		}
	}

	// Instanciando los item view
	@NonNull
	@Override
	public HEdicionLista onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new HEdicionLista(LayoutInflater.from(parent.getContext()), parent);
	}

	// Asignar los datos del modelo al item view
	@Override
	public void onBindViewHolder(@NonNull HEdicionLista holder, int position) {
		try {
			holder.bindTitular(lstObjetos.get(position));
		} catch (Exception e) {
			ObjSesion.getInstance().getoActivity().mLog(TAG, e.getMessage());
		}
	}

	// Cantidad de item
	@Override
	public int getItemCount() {
		return this.iSize;
	}
}
