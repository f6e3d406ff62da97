/*
 * Shows the advertising list in a RecyclerView grid. The fragment keeps the list object it was
 * given and builds a CAPublicidad from it each time its view is created. Creador calls mActualizar
 * after reloading data, so the adapter copies that list again.
 */
package top.selvizo.ui._04_creador;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjPublicidad;

public class FLPublicidad extends Fragment {
    private CAPublicidad adapter;
    private final ArrayList<ObjPublicidad> lstPublicidades;
    private RecyclerView rvLista;
    /**
     * Starts with an empty list when the no-argument constructor is used, as it is when Android
     * re-creates the fragment.
     */
    public FLPublicidad() {
        this(new ArrayList<>());
    }
    public FLPublicidad(ArrayList<ObjPublicidad> lstPublicidades) {
        this.lstPublicidades=lstPublicidades;
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rvLista = (RecyclerView) inflater.inflate(R.layout.lista_item, container, false); //Contenido
        adapter= new CAPublicidad(lstPublicidades);
        rvLista.setHasFixedSize(true);
        rvLista.setAdapter(adapter);
        //Columnas
        rvLista.setLayoutManager(new GridLayoutManager(getActivity(), mColumas()));
        return rvLista;
    }
    /**
     * Gives one column upright (rotation 0 or 180) and two when turned 90 or 270; it also gives 1
     * while the fragment is not attached.
     */
    protected int mColumas() {
        int iColumnas = 1;
        if (getActivity()!=null) {
            switch(((WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_0:
                case Surface.ROTATION_180:
                    break;
                case Surface.ROTATION_90:
                case Surface.ROTATION_270:
                    iColumnas = 2;
                    break;
            }
        }
        return iColumnas;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Only redraws the adapter's existing copy; new items in the list need mActualizar.
        if (adapter!=null) {
            adapter.notifyDataSetChanged();
        }
    }
    public void mActualizar() {
        // Does nothing before onCreateView has created the adapter.
        if (adapter!=null) {
            adapter.mActualizar(lstPublicidades);
            adapter.notifyDataSetChanged();
        }
    }
}
