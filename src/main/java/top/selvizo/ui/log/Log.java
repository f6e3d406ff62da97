/*
 * Activity that shows the log table as a list. onCreate sets the theme and layout, then
 * addComponentes wires the toolbar, list and footer and loads the rows. mActualizar refills
 * lstLogs, which the inner adapter reads directly, and the delete action empties the table and
 * reloads.
 */
package top.selvizo.ui.log;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjLog;
import top.selvizo.data.source.basedatos.MLog;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.data.themes.Tema;
import top.selvizo.ui.App;

/**
 * Bitacora de desarrollo: lista los renglones de MLog, el mas reciente primero; la accion borrar_log
 * vacia la tabla.
 */
public class Log extends App {
    private final ArrayList<ObjLog> lstLogs = new ArrayList<>();
    private CALog adaptador;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before addComponentes, which looks up views that exist only once setContentView
        // has run.
        mDatosIniciales("Log");
        addComponentes();
    }

    @Override
    protected void mDatosIniciales(String sTag) {
        super.mDatosIniciales(sTag);
        // The theme is applied before setContentView so the inflated views use its attributes; the
        // stored iTem picks it through Tema.mResTema.
        setTheme(Tema.mResTema(SPreferencesApp.getInstance(this).getObjApp().iTem));
        setContentView(R.layout.a_log);
    }

    /** Solo la barra, la lista y el pie; la bitacora no tiene paginas ni botones flotantes. */
    @Override
    protected void addComponentes() {
        tbHerramientas = findViewById(R.id.tbHerramientas);
        tbHerramientas.setTitle(R.string.log);
        setSupportActionBar(tbHerramientas);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        lblPiePagina = findViewById(R.id.lblPiePagina);
        RecyclerView rvLog = findViewById(R.id.rvLog);
        rvLog.setLayoutManager(new LinearLayoutManager(this));
        adaptador = new CALog();
        rvLog.setAdapter(adaptador);
        // Called last because mActualizar uses both the adapter and the footer set above.
        mActualizar();
    }

    /** Vuelve a leer la tabla. */
    @Override
    public void mActualizar() {
        // Refilled in place rather than replaced, because the adapter reads this same list;
        // notifyDataSetChanged then redraws every row.
        lstLogs.clear();
        lstLogs.addAll(MLog.getInstance(this).mConsultar());
        adaptador.notifyDataSetChanged();
        // The footer shows the row count, for example "0" right after deleting.
        lblPiePagina.setText(String.valueOf(lstLogs.size()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete action sits in the toolbar when there is room, otherwise in the overflow
        // menu.
        menu.add(Menu.NONE, R.id.itmEliminar, Menu.NONE, R.string.borrar_log)
                .setIcon(R.drawable.i_log_borrar)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    /** Borrar vacia la bitacora; cualquier otra opcion (regresar) cierra la pantalla. */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.itmEliminar) {
            MLog.getInstance(this).mEliminarTodo();
            mActualizar();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * getItemCount and onBindViewHolder read the outer lstLogs, so every change to it must be
     * followed by a notify call.
     */
    private class CALog extends RecyclerView.Adapter<HLog> {
        @NonNull
        @Override
        public HLog onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new HLog(LayoutInflater.from(parent.getContext()), parent);
        }

        @Override
        public void onBindViewHolder(@NonNull HLog holder, int iPosicion) {
            holder.bindTitular(lstLogs.get(iPosicion));
        }

        @Override
        public int getItemCount() {
            return lstLogs.size();
        }
    }
}
