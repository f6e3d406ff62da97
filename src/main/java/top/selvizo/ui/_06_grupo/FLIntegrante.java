/*
 * Shows group members in a grid through CAIntegrante. setLstUsuarios must be called before the
 * view is created, because onCreateView hands that list to the adapter. mActualizar re-copies the
 * list and redraws, and onResume only redraws. The grid has one column in portrait rotations and
 * two in landscape.
 */
package top.selvizo.ui._06_grupo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjUsuarioGrupo;

public class FLIntegrante extends Fragment {
    private RecyclerView rvLista;
    private CAIntegrante adapter;
    private ArrayList<ObjUsuarioGrupo> lstUsuarios;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rvLista = (RecyclerView) layoutInflater.inflate(R.layout.lista_item,viewGroup,false);
        // The adapter copies the list, so later changes to lstUsuarios need mActualizar to show.
        this.adapter = new CAIntegrante(this.lstUsuarios);
        rvLista.setHasFixedSize(true);
        rvLista.setAdapter(this.adapter);
        // The column count is read once, when the view is created.
        rvLista.setLayoutManager(new GridLayoutManager(getActivity(),mColumas()));
        return rvLista;
    }

    public void setLstUsuarios(ArrayList<ObjUsuarioGrupo> lstUsuarios) {
        this.lstUsuarios = lstUsuarios;
    }

    /**
     * Numero de Columnas de la Grilla
     * */
    @SuppressWarnings("deprecation")
    protected int mColumas(){
        if(getActivity()!=null){
            WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            // Rotation 0 or 180 gives one column, and 90 or 270 gives two. With no activity
            // attached, the result is 1.
            int iRotacion = windowManager.getDefaultDisplay().getRotation();

            switch (iRotacion) {
                case Surface.ROTATION_0:
                case Surface.ROTATION_180:
                    return 1;
                case Surface.ROTATION_90:
                case Surface.ROTATION_270:
                    return 2;
            }
        }
        return 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(this.adapter!=null){
            // Only redraws the adapter's own copy. It does not re-read lstUsuarios; that happens
            // in mActualizar.
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Refrezcar la Listas
     * */
    public void mActualizar(){
        if(this.adapter!=null){
            // Copies the current contents of the same list reference into the adapter before
            // redrawing.
            this.adapter.mActualizar(this.lstUsuarios);
            this.adapter.notifyDataSetChanged();
        }
    }
}
