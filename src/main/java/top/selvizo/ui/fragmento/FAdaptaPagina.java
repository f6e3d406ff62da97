package top.selvizo.ui.fragmento;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * Adaptador de las paginas (fragmentos) de un ViewPager2.
 */
public class FAdaptaPagina extends FragmentStateAdapter {
    private final ArrayList<Fragment> lstPaginas = new ArrayList<>();

    public FAdaptaPagina(@NonNull FragmentActivity actividad) {
        super(actividad);
    }

    /**
     * Agrega las paginas al final, en el orden de la lista. Los titulos los pone en las pestanas el
     * TabLayoutMediator de cada pantalla, con sus propias listas.
     */
    public void addFragment(ArrayList<Fragment> lstFragmentos, ArrayList<String> lstNombres) {
        lstPaginas.addAll(lstFragmentos);
        notifyDataSetChanged();
    }

    public void addFragment(Fragment fragmento, String sTitulo) {
        lstPaginas.add(fragmento);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int iPosicion) {
        return lstPaginas.get(iPosicion);
    }

    @Override
    public int getItemCount() {
        return lstPaginas.size();
    }
}
