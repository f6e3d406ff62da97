/*
 * A page that is only a vertical list: whatever list setLstNotificaciones gave is put into a
 * CANotificacion when the view is created.
 */
package top.selvizo.ui._06_notificacion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjNotificacion;

/**
 * Pagina con la lista de notificaciones.
 */
public class FLNotificacion extends Fragment {

    /**
     * Starts empty, so the page still shows an empty list when nothing is set.
     */
    private ArrayList<ObjNotificacion> lstNotificaciones = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        RecyclerView rvLista = (RecyclerView) layoutInflater.inflate(R.layout.lista_item, viewGroup, false);
        rvLista.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvLista.setAdapter(new CANotificacion(lstNotificaciones));
        return rvLista;
    }

    /**
     * This must run before onCreateView, because the adapter receives the list there. A list set
     * afterwards does not reach an adapter already on screen.
     */
    public void setLstNotificaciones(ArrayList<ObjNotificacion> lstNotificaciones) {
        this.lstNotificaciones = lstNotificaciones;
    }
}
