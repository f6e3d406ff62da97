/*
 * Fragment that shows one profile tab as a grid. The tab data is handed in with setoPestana,
 * onCreateView builds a CAPestana adapter from it, and mActualizar re-filters and redraws the list
 * after the tab data changes.
 */
package top.selvizo.ui._03_perfiles;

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

import top.selvizo.activity.R;
import top.selvizo.data.modelo.obj.ObjPestanaPerfil;

public class FLPestana extends Fragment {

    private CAPestana adapter;
    private ObjPestanaPerfil oPestana;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView view = (RecyclerView) inflater.inflate(R.layout.lista_item, container, false);
        // setoPestana has to be called before the view is created, since the adapter constructor
        // reads the tab's profile list.
        adapter = new CAPestana(oPestana);

        view.setHasFixedSize(true);
        view.setAdapter(adapter);
        view.setLayoutManager(new GridLayoutManager(getActivity(), mColumas()));
        return view;
    }

    protected int mColumas() {
        int iColumna = 1;
        if (getActivity() != null) {
            int iRotacion = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getRotation();
            // Landscape rotations get two columns, while portrait, and a fragment with no
            // activity, get one.
            if (iRotacion == Surface.ROTATION_90 || iRotacion == Surface.ROTATION_270) {
                iColumna = 2;
            }
        }
        return iColumna;
    }

    public void setoPestana(ObjPestanaPerfil oPestana) {
        this.oPestana = oPestana;
    }

    public void mActualizar() {
        // Before onCreateView there is no adapter, so updates are ignored until the view exists.
        if (adapter != null) {
            adapter.mActualizar(oPestana);
            adapter.notifyDataSetChanged();
        }
    }
}
