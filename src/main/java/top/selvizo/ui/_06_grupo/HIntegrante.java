/*
 * Holds and binds one member row of the group's member tab. bindTitular shows the member's name,
 * kind and an icon for iTEI, and shows a delete or an approve icon only when the active user has
 * privileges over that group. Tapping either icon opens FDConfirmar or FDAprobar on the session
 * activity, carrying the row's adapter position as its id. Grupo later reads that id to pick the
 * member and send the new status.
 */
package top.selvizo.ui._06_grupo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjUsuarioGrupo;
import top.selvizo.ui.HItem;
import top.selvizo.ui.dialogo.FDAprobar;
import top.selvizo.ui.dialogo.FDConfirmar;

public class HIntegrante extends HItem {
    private ImageView imaEliminar;
    private ImageView imaAprobar;
    private ImageView imaObjeto;
    private ObjUsuarioGrupo oObjeto;
    private boolean bPrivilegios;
    public HIntegrante (LayoutInflater inflador, ViewGroup parent){
        super(inflador, parent, R.layout.i_integrante_grupo);
        setsTag(getClass().getSimpleName());
        // The views are looked up here, so the listeners below can only be attached after this
        // call.
        addComponentes();
        imaEliminar.setOnClickListener(this);
        imaAprobar.setOnClickListener(this);
        itemView.setOnClickListener(this);
    }
    @Override public void addComponentes () {
        super.addComponentes();
        try{
            lblNombre         = itemView.findViewById(R.id.lblNombre);
            lblDescripcion    = itemView.findViewById(R.id.lblDescripcion);
            imaEliminar       = itemView.findViewById(R.id.imaEliminar);
            imaObjeto         = itemView.findViewById(R.id.imaObjeto);
            imaAprobar        = itemView.findViewById(R.id.imaAprobar);
            // Font sizes come from the active user's settings; any lookup failure is shown as a
            // message rather than thrown.
            lblNombre.setTextSize(oUsuarioActivo.getiLetraD());
            lblDescripcion.setTextSize(oUsuarioActivo.getiLetraC());
        }catch(Exception e){
            mMensaje(e.getMessage());
        }
        mLog("Salio");
    }

    @Override public void onClick(View v) {
        super.onClick(v);
        if (v == imaEliminar) {
            FDConfirmar dialogo = new FDConfirmar();
            // oObjeto is the member bound last by bindTitular. The adapter position becomes the
            // dialog id because Grupo indexes lstIntegrantes with it.
            dialogo.setTipo(itemView.getContext(), 2);
            dialogo.setsTitulo(oObjeto.sUsuario);
            dialogo.setiID(getAbsoluteAdapterPosition());
            dialogo.show(oSesion.getoActivity().getSupportFragmentManager(), dialogo.getsTag());
        }else if (v == imaAprobar) {
            FDAprobar dialogo = new FDAprobar();
            dialogo.setsTitulo(oObjeto.sUsuario);
            dialogo.setiID(getAbsoluteAdapterPosition());
            dialogo.show(oSesion.getoActivity().getSupportFragmentManager(), dialogo.getsTag());
        }
        mLog("Salio");
    }

    public void bindTitular(ObjUsuarioGrupo oUsuarioGrupo) {
        try {
            oObjeto = oUsuarioGrupo;
            lblNombre.setText(oObjeto.sUsuario);
            lblDescripcion.setText(oObjeto.sTipoIntegrante);
            mImagen();
            // Example: a privileged user sees delete when iTEI is 1 and approve when iTEI is 0.
            // For iTEI 2 or 3, or without privileges, both icons are gone.
            bPrivilegios = oUsuarioActivo.isPrivilegioGrupo(oObjeto.iGru);
            imaEliminar.setVisibility(bPrivilegios && oUsuarioGrupo.iTEI == 1 ? View.VISIBLE : View.GONE);
            imaAprobar.setVisibility(bPrivilegios && oUsuarioGrupo.iTEI == 0 ? View.VISIBLE : View.GONE);
        }catch(Exception e){
            mMensaje(e.getMessage());
        }
    }

    private void mImagen(){
        // iTEI values outside 0 to 3 leave the image as it was.
        switch (oObjeto.iTEI){
            case 0:
                imaObjeto.setImageResource(R.drawable.i_integrante_0); break;
            case 1:
                imaObjeto.setImageResource(R.drawable.i_integrante_1); break;
            case 2:
                imaObjeto.setImageResource(R.drawable.i_integrante_2); break;
            case 3:
                imaObjeto.setImageResource(R.drawable.i_integrante_3); break;
        }
    }
}
