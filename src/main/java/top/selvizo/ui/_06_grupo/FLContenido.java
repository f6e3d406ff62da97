/*
 * Shows contents in a grid through CAContenido. setLstContenidos must be called before the view is
 * created, because onCreateView hands that list to the adapter, which keeps its own filtered copy.
 * mActualizar re-filters the same list and redraws. It does nothing before the view exists. The
 * grid has one column in portrait rotations and two in landscape.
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
import top.selvizo.data.modelo.sql.ObjContenido;

public class FLContenido extends Fragment {

    private RecyclerView rvLista;
    private CAContenido adapter;
    private ArrayList<ObjContenido> lstContenidos;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rvLista = (RecyclerView) layoutInflater.inflate(R.layout.lista_item,viewGroup,false);
        // The adapter copies only active items, so the grid never shows items whose iActivo is not
        // 1.
        this.adapter = new CAContenido(this.lstContenidos);
        rvLista.setHasFixedSize(true);
        rvLista.setAdapter(this.adapter);
        // The column count is read once, when the view is created.
        rvLista.setLayoutManager(new GridLayoutManager(getActivity(),mColumas()));
        return rvLista;
    }

    @SuppressWarnings("deprecation")
    protected int mColumas(){
        if(getActivity()!=null){
            WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            // Rotation is relative to the display's natural orientation: 0 or 180 gives one
            // column, and 90 or 270 gives two. Without an activity, the result is 1.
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

    public void setLstContenidos(ArrayList<ObjContenido> lstContenidos) {
        this.lstContenidos = lstContenidos;
    }

    /**
     * Refrezcar la Listas
     * */
    public void mActualizar(){
        if(this.adapter!=null){
            // Re-reads the same list reference, so items the caller added or removed since the
            // last refresh are picked up.
            this.adapter.mActualizar(this.lstContenidos);
            this.adapter.notifyDataSetChanged();
        }
    }
}
