/*
 * Orders tab. It shows the list given by setLstPedidos in a RecyclerView grid through CAPedido:
 * two columns when the display is rotated 90 or 270 degrees, one otherwise. setLstPedidos must be
 * called before the view is created, because onCreateView builds the adapter from that list.
 * mActualizar copies the list into the adapter again.
 */
package top.selvizo.ui._07_cuenta;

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
import top.selvizo.data.modelo.sql.ObjPedido;

public class FLPedido extends Fragment {

    private ArrayList<ObjPedido> lstPedidos;
    private CAPedido adapter;
    private RecyclerView rvLista;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rvLista = (RecyclerView) inflater.inflate(R.layout.lista_item, container, false);
        // If setLstPedidos was never called, null reaches CAPedido, which logs the error and
        // reports 0 rows.
        adapter = new CAPedido(lstPedidos);
        rvLista.setHasFixedSize(true);
        rvLista.setAdapter(adapter);
        rvLista.setLayoutManager(new GridLayoutManager(getActivity(), mColumas()));
        return rvLista;
    }

    private int mColumas() {
        if ( getActivity() != null ) {
            // The column count is read once when the view is created. For example, landscape
            // ROTATION_90 gives 2 columns, and portrait ROTATION_0 falls through to 1.
            switch ( ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation() ) {
                case Surface.ROTATION_90:
                case Surface.ROTATION_270:
                    return 2;
            }
        }
        return 1;
    }

    public void setLstPedidos(ArrayList<ObjPedido> lstPedidos) {
        this.lstPedidos = lstPedidos;
    }

    @Override
    public void onResume() {
        super.onResume();
        if ( adapter != null ) {
            // This only redraws the adapter's existing copy. Changes to lstPedidos need
            // mActualizar to show.
            adapter.notifyDataSetChanged();
        }
    }

    public void mActualizar() {
        // Before onCreateView the adapter is null, so this call does nothing.
        if ( adapter != null ) {
            adapter.mActualizar(lstPedidos);
            adapter.notifyDataSetChanged();
        }
    }

}
