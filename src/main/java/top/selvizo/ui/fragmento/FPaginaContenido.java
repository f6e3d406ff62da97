package top.selvizo.ui.fragmento;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.obj.ObjPestanaContenido;
import top.selvizo.data.modelo.obj.ObjSubPestana;
import top.selvizo.ui._05_contenido.CAContenido;

/**
 * Pagina de una pestana de contenido: sus sub-pestanas (tlContenido, oculta si hay una sola) y en cada
 * una las tarjetas de sus contenidos activos (CAContenido / HContenido).
 */
public class FPaginaContenido extends Fragment {
    private ObjPestanaContenido oPestana;
    private TabLayout tlSubPestanas;
    private CASubPestana adaptador;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View vista = inflater.inflate(R.layout.f_pagina_contenido, container, false);
        tlSubPestanas = vista.findViewById(R.id.tlContenido);
        ViewPager2 vpSubPestanas = vista.findViewById(R.id.vpPagina2);
        adaptador = new CASubPestana();
        vpSubPestanas.setAdapter(adaptador);
        new TabLayoutMediator(tlSubPestanas, vpSubPestanas, (tab, iPosicion) -> tab.setText(mTitulo(iPosicion))).attach();
        mMostrarPestanas();
        return vista;
    }

    public void setoObjeto(ObjPestanaContenido oPestana) {
        this.oPestana = oPestana;
    }

    /**
     * Vuelve a dibujar las sub-pestanas con el estado actual de la pestana (busqueda y filtros); antes
     * de crear la vista no hace nada.
     */
    public void mActualizar() {
        if (adaptador != null) {
            adaptador.notifyDataSetChanged();
            mMostrarPestanas();
        }
    }

    private void mMostrarPestanas() {
        tlSubPestanas.setVisibility(adaptador.getItemCount() > 1 ? View.VISIBLE : View.GONE);
    }

    /** Titulo de la sub-pestana: el nombre de su publicacion, o el de la pestana si no tiene. */
    private String mTitulo(int iPosicion) {
        ObjSubPestana oSubPestana = oPestana.lstSubPestanas.get(iPosicion);
        return oSubPestana.oPublicacion != null ? oSubPestana.oPublicacion.sNombre : oPestana.sTitulo;
    }

    /**
     * Una pagina por sub-pestana: la lista (lista_item) de tarjetas, en una columna o en dos con la
     * pantalla horizontal.
     */
    private class CASubPestana extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView rvLista = (RecyclerView) LayoutInflater.from(parent.getContext()).inflate(R.layout.lista_item, parent, false);
            int iColumnas = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 2 : 1;
            rvLista.setLayoutManager(new GridLayoutManager(parent.getContext(), iColumnas));
            return new RecyclerView.ViewHolder(rvLista) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int iPosicion) {
            ((RecyclerView) holder.itemView).setAdapter(new CAContenido(oPestana.lstSubPestanas.get(iPosicion)));
        }

        @Override
        public int getItemCount() {
            return oPestana == null ? 0 : oPestana.lstSubPestanas.size();
        }
    }
}
