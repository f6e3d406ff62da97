/*
 * Activity that lists the user's orders and services in tabs and narrows the orders by a search
 * text kept in the session. In onCreate, mDatosIniciales builds VMPedido, whose state supplies the
 * theme, texts and lists, and addComponentes then creates the tab pages. Each onResume and each
 * settings change reloads both lists through VMPedido and pushes them into the fragments. The
 * search dialog and the refresh menu item store the search text and start HiloBuscar.
 */
package top.selvizo.ui._06_pedido;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.hilo.HiloBuscar;
import top.selvizo.ui.App;
import top.selvizo.ui.dialogo.FDBuscar;
import top.selvizo.ui.interfaces.IDialogListener;

public class Pedido extends App implements View.OnClickListener, IDialogListener {
    private EPedido estado;
    private VMPedido vm;
    private FDBuscar dBuscar;
    private FLServicio flServicio;
    /**
     * Pages in tab order; their positions must line up with the titles list built in
     * addComponentes.
     */
    private final ArrayList<Fragment> lstPaginas = new ArrayList<>();
    /**
     * Stays null for user type 8, which gets no orders page.
     */
    private FLPedido flPedido;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setiResImagenMenu(R.drawable.i_atras);
        setiResImagenBoton(R.drawable.i_buscar);
        mDatosIniciales(getClass().getSimpleName());
        addComponentes();
    }

    @Override
    protected void mDatosIniciales(String sNameLog) {
        super.mDatosIniciales(sNameLog);
        vm = new VMPedido(this);
        estado = vm.estado;
        // The theme is applied before setContentView so that the inflated layout uses it.
        setTheme(estado.iResTema);
        setContentView(R.layout.a_generico);
        mLog("Salio");
    }

    @Override
    protected void addComponentes() {
        super.addComponentes();
        // Titles are looked up by page position, so with the orders page dropped, the lone service
        // page would take the orders title at position 0. The tab row is shown only when the
        // adapter reports more than one item, and the toolbar uses the services title for that
        // user type.
        ArrayList<String> lstPestana = new ArrayList<>();
        lstPestana.add(estado.textoRecurso.sPedidos);
        lstPestana.add(estado.textoRecurso.sServicios);
        if (estado.oUsuarioActivo.oUsuario.iTUs != 8) {
            flPedido = new FLPedido();
            flPedido.setLstPedidos(estado.oUsuarioActivo.lstPedidos);
            lstPaginas.add(flPedido);
        }
        flServicio = new FLServicio();
        flServicio.setLstServicios(estado.oUsuarioActivo.lstServicios);
        lstPaginas.add(flServicio);

        adaptaPagina.addFragment(lstPaginas, lstPestana);
        vpPaginaContenedor.setAdapter(adaptaPagina);
        new TabLayoutMediator(tlPestanas, vpPaginaContenedor, (tab, position) ->
                tab.setText(lstPestana.get(position))).attach();
        tlPestanas.setVisibility(adaptaPagina.getItemCount() > 1 ? View.VISIBLE : View.GONE);
        // Up to three tabs share the width; with more, the row scrolls.
        tlPestanas.setTabMode(adaptaPagina.getItemCount() > 3 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        btnFlotante.setImageResource(R.drawable.i_buscar);
        btnFlotante.setOnClickListener(this);
        tbHerramientas.setTitle(estado.oUsuarioActivo.oUsuario.iTUs == 8 ? estado.textoRecurso.sServicios : estado.textoRecurso.sPedidos);
        setSupportActionBar(tbHerramientas);
    }

    @Override
    public void onClick(View view) {
        if (view == btnFlotante) {
            dBuscar = new FDBuscar();
            // Clears any earlier search so the dialog starts from an empty text.
            oSesion.setsBuscar("");
            new HiloBuscar().execute();
            dBuscar.show(getSupportFragmentManager(), estado.textoRecurso.sEtiBuscar);
        }
    }

    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        if (dialog == dBuscar) {
            // Stores the dialog text in the session, where mActualizarPedidos reads it as the
            // filter.
            oSesion.setsBuscar(dBuscar.getBuscar());
            new HiloBuscar().execute();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.m_perfil_pedido, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The refresh item reruns the search. Every other item clears the search, so it does not
        // filter the next visit, and then closes the screen.
        if (item.getItemId() == R.id.itmActualizar) {
            new HiloBuscar().execute();
        } else {
            oSesion.setsBuscar("");
            finish();
        }
        return true;
    }

    @Override
    public void mBuscar() {
        super.mBuscar();
        mLog("Salio");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so the first display already goes through this reload
        // and filter.
        mActualizarPedidos();
        mLog("Salio");
    }

    @Override
    public void mAjustes() {
        super.mAjustes();
        mActualizarPedidos();
        mLog("Salio");
    }

    private void mActualizarPedidos() {
        // Replaces both lists with fresh queries, which undoes any earlier filtering before the
        // current search is applied; for example, searching 12 keeps order 125.
        vm.mCargarPedidos();
        // La búsqueda deja los pedidos cuyo renglón (HPedido) muestra el texto; vacía, todos.
        estado.oUsuarioActivo.lstPedidos.removeIf(oPedido -> !(getString(R.string.formato_dos_puntos, estado.textoRecurso.sPedido, String.valueOf(oPedido.iId))
                + "\n" + oPedido.sActualizado + "\n" + oPedido.sComentarios).toLowerCase().contains(oSesion.getsBuscar().toLowerCase()));
        if (flPedido != null) {
            flPedido.setLstPedidos(estado.oUsuarioActivo.lstPedidos);
            flPedido.mActualizar();
        }
        // Only the orders were filtered; the services are passed on in full.
        if (flServicio != null) {
            flServicio.setLstServicios(estado.oUsuarioActivo.lstServicios);
            flServicio.mActualizar();
        }

    }
}
