/*
 * Row view holder for one profile card. bindTitular fills the name, description, image and colours
 * from an ObjPerfil and the saved font size. onClick either opens a delete confirmation or stores
 * the profile as the current one and starts Sincronizar. The holder itself listens for clicks on
 * the row, the share icon and the delete icon, and it uses the activity held in the ObjSesion
 * singleton to show dialogs and messages.
 */
package top.selvizo.ui._03_perfiles;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.obj.ObjAjuste;
import top.selvizo.data.modelo.sql.ObjPerfil;
import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.data.network.ImagenWeb;
import top.selvizo.data.source.basedatos.MLog;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui._04_sincronizar.Sincronizar;
import top.selvizo.ui.dialogo.FDConfirmar;
import top.selvizo.ui.objeto.ObjSesion;

public class HPerfiles extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Supplies the current activity, which both the confirmation dialog and error messages depend
     * on.
     */
    @Deprecated
    protected final ObjSesion oSesion = ObjSesion.getInstance();
    private final String sTag = this.getClass().getSimpleName();
    private TextView lblNombre;
    private TextView lblDescripcion;
    private TextView lblDesarrollo;
    private ImageView imaCompartir;
    private ImageView imaEliminar;
    private ImageView imaImagen;
    private ObjPerfil oObjeto;

    public HPerfiles(LayoutInflater inflater, ViewGroup contenedor) {
        super(inflater.inflate(R.layout.i_perfil, contenedor, false));
        // Views must be looked up before the listeners below are attached to them.
        addComponentes();
        itemView.setOnClickListener(this);
        imaCompartir.setOnClickListener(this);
        imaEliminar.setOnClickListener(this);
    }

    private void addComponentes() {
        // sTag is the runtime class name, so the guard skips this log only for subclasses whose
        // name contains HLog.
        if (!sTag.contains("HLog")) mLog("addComponentes");
        try {
            lblNombre = itemView.findViewById(R.id.lblNombre);
            lblDescripcion = itemView.findViewById(R.id.lblDescripcion);
            imaCompartir = itemView.findViewById(R.id.imaCompartir);
            imaEliminar = itemView.findViewById(R.id.imaEliminar);
            lblDesarrollo = itemView.findViewById(R.id.lblDesarrollo);
            imaImagen = itemView.findViewById(R.id.imaObjeto);
        } catch (Exception e) {
            mMensajeExcepcion(e.getMessage());
        }
        mLog("Salio");
    }

    //region Funciones Privadas
    private void mTamanoLetra() {
        ObjAjuste oAjuste = SPreferencesApp.getInstance(itemView.getContext()).getObjAjuste();
        lblNombre.setTextSize(oAjuste.iTamLetra);
        // The description is 20% smaller, truncated to an integer step, so a size of 16 gives 16 -
        // (int) 3.2 = 13.
        lblDescripcion.setTextSize(oAjuste.iTamLetra - ((int) (oAjuste.iTamLetra * 0.2)));
    }
    //endregion

    //region Implementar
    @Override
    public void onClick(View view) {
        if (!sTag.contains("HLog")) mLog("onClick");

        // oObjeto is set by bindTitular, so clicks rely on the row having been bound first.
        if (view == imaEliminar) {
            FDConfirmar dialogo = new FDConfirmar();
            dialogo.setiID(oObjeto.iId);
            dialogo.setsMensaje(itemView.getContext().getResources().getString(R.string.eliminar_pregunta));
            // The dialog is shown through the session activity's fragment manager, so ObjSesion
            // must hold an activity at this point.
            dialogo.show(oSesion.getoActivity().getSupportFragmentManager(), itemView.getContext().getResources().getString(R.string.eliminar));
        } else if (view == itemView) {
            SPreferencesApp sPre = SPreferencesApp.getInstance(itemView.getContext());
            // The tapped profile is saved as the current one before the next screen is started.
            sPre.setObjPerfil(oObjeto);

            itemView.getContext().startActivity(new Intent(itemView.getContext(), Sincronizar.class));
        }
        mLog("Salio");
    }
    //endregion

    //region Cargar Objeto
    public void bindTitular(ObjPerfil objeto) {
        try {
            oObjeto = objeto;

            mTamanoLetra();

            // The icon is hidden first, so if a later step throws it stays hidden;
            // mMostrarEliminar shows it again at the end when allowed.
            imaEliminar.setVisibility(View.GONE);
            lblNombre.setText(oObjeto.sNombre);
            lblDescripcion.setText(oObjeto.sDescripcion);
            lblDesarrollo.setVisibility(objeto.iActivo == 3 ? View.VISIBLE : View.GONE);

            String image = oObjeto.sImagen.replace("https://", "https://imagenes.example/");

            if (oObjeto.sImagen.contains(".sitio-uno.example")) {
                image = oObjeto.sImagen.replace("https://", "https://imagenes.example/sitio-uno.example/");
            } else if (oObjeto.sImagen.contains(".sitio-dos.example")) {
                image = oObjeto.sImagen.replace("https://", "https://imagenes.example/sitio-dos.example/");
            }

            ImagenWeb.getInstance().mConErrorURL(image, R.drawable.ic_launcher_foreground, imaImagen);

            mColorFondo();
            mMostrarEliminar();
        } catch (Exception e) {
            mMensaje(e.getMessage());
        }
    }

    private void mColorFondo() {
        // Colours are stored as hex digits without '#'. The description background adds an 80
        // alpha byte, about half opacity (128 of 255), which parses only when sCPrimario has six
        // digits. A bad value throws, and bindTitular reports it through mMensaje.
        imaImagen.setBackgroundColor(Color.parseColor("#" + oObjeto.sCPrimario));
        lblNombre.setBackgroundColor(Color.parseColor("#" + oObjeto.sCPrimario));
        lblDescripcion.setBackgroundColor(Color.parseColor("#80" + oObjeto.sCPrimario));
        lblDesarrollo.setBackgroundColor(Color.parseColor("#" + oObjeto.sCSecundario));

        lblNombre.setTextColor(Color.parseColor("#" + oObjeto.sCIcono));
        lblDescripcion.setTextColor(Color.parseColor("#" + oObjeto.sCIcono));
        lblDesarrollo.setTextColor(Color.parseColor("#" + oObjeto.sCIcono));
    }

    private void mMostrarEliminar() {
        SPreferencesApp sPre = SPreferencesApp.getInstance(itemView.getContext());
        ObjUsuario oUsuario = sPre.getObjUsuario();

        // The icon shows only in an editor build and for user type 1 or 5; any other combination
        // hides it.
        boolean bMostrar = Boolean.parseBoolean(itemView.getContext().getResources().getString(R.string.app_editor)) &&
                (oUsuario.iTUs == 1 || oUsuario.iTUs == 5);
        imaEliminar.setVisibility(bMostrar ? View.VISIBLE : View.GONE);
    }
    //endregion

    //region Log
    private void mLog(String sEvento) {
        MLog.getInstance(itemView.getContext()).mLog(sTag, sEvento);
    }

    private void mMensajeExcepcion(String sEvento) {
        MLog.getInstance(itemView.getContext()).mLog(sTag, sEvento);
    }
    //endregion

    protected void mMensaje(String sMensaje) {
        // Relies on the session's activity to display the text.
        oSesion.getoActivity().mMensaje(sMensaje);
    }
}
