/*
 * Shows one user as a list row: name, privilege label and a delete icon, or an "add user" entry
 * when the user's id is 0. The constructor inflates R.layout.i_usuario through HItem and looks up
 * the views in addComponentes. It then registers the holder as click listener for the delete icon
 * and for the whole row. bindTitular must run before any click, because onClick reads the bound
 * oObjeto. Delete puts the row's user in the session and opens a confirm dialog, and tapping the
 * add entry opens Login.
 */
package top.selvizo.ui._06_editor;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.ui.HItem;
import top.selvizo.ui._06_login.Login;
import top.selvizo.ui.dialogo.FDConfirmar;

public class HUsuario extends HItem {
    private ObjUsuario oObjeto;

    private ImageView imaEliminar;
    private ImageView imaObjeto;

    public HUsuario(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        super(layoutInflater, viewGroup, R.layout.i_usuario);
        this.setsTag(getClass().getSimpleName());
        // Must run before the listeners are set, because imaEliminar stays null until
        // addComponentes looks it up.
        addComponentes();
        this.imaEliminar.setOnClickListener(this);
        this.itemView.setOnClickListener(this);
    }

    @Override
    public void addComponentes() {
        super.addComponentes();
        try {
            lblNombre = itemView.findViewById(R.id.lblNombre);
            lblDescripcion = itemView.findViewById(R.id.lblDescripcion);
            imaEliminar = itemView.findViewById(R.id.imaEliminar);
            imaObjeto = itemView.findViewById(R.id.imaObjeto);

            //Pintar
            lblNombre.setTextSize(oUsuarioActivo.getiLetraD());
            lblDescripcion.setTextSize(oUsuarioActivo.getiLetraC());
        } catch (Exception e) {
            mMensaje(e.getMessage());
        }
        mLog("Salio");
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == imaEliminar) {
            // The row's user is stored in the session as the profile user before the confirm
            // dialog is shown.
            oSesion.setoUsuarioPerfil(this.oObjeto);
            FDConfirmar dConfirmar = new FDConfirmar();
            dConfirmar.setTipo(itemView.getContext(),2);
            dConfirmar.setsTitulo(this.oObjeto.sNombre);
            dConfirmar.show(oSesion.getoActivity().getSupportFragmentManager(), dConfirmar.getsTag());
        } else if (view == this.itemView) {
            // El elemento con id 0 es la entrada para agregar un nuevo usuario
            if (this.oObjeto.iId == 0)
                oSesion.getModelo().mIrActivity(Login.class,2);
        }
        mLog("Salio");
    }

    public void bindTitular(ObjUsuario oObjeto){
        try {
            this.oObjeto = oObjeto;
            this.lblNombre.setText(this.oObjeto.sNombre);
            String sPrivilegio = getsPrivilegio(oObjeto.iTUs);
            // Types 7 and above get an empty description. Lower types show the a_privilegios entry
            // at index iTUs, so iTUs 3 shows the fourth entry.
            this.lblDescripcion.setText(this.oObjeto.iTUs>= 7?"":sPrivilegio);

            // Holders are recycled, so each branch sets the image, the background and both
            // visibilities, overwriting whatever a previous row left behind.
            if (this.oObjeto.iId==0){
                this.imaObjeto.setImageResource(R.drawable.i_agregar);
                this.imaObjeto.setBackgroundResource(R.drawable.fondo_btn_editar);
                this.imaEliminar.setVisibility(View.GONE);
                this.lblDescripcion.setVisibility(View.GONE);
            }else {
                // Delete is offered only when the active user has type 1 or 5. These are
                // the same types that get the add entry in VMEditor.mCargarUsuarios.
                boolean bPermiso = oUsuarioActivo.oUsuario.iTUs == 1
                        || oUsuarioActivo.oUsuario.iTUs == 5;
                this.imaObjeto.setImageResource(R.drawable.i_integrante_1);
                // Clears the edit background that a recycled add-entry row may have left.
                this.imaObjeto.setBackground(null);
                this.imaEliminar.setVisibility(bPermiso?View.VISIBLE:View.GONE);
                this.lblDescripcion.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            mMensaje(e.getMessage());
        }
    }

    public String getsPrivilegio(int iTUs){
        //Privilegios
        Resources resources = itemView.getContext().getResources();
        String[] arrayPrivilegio = resources.getStringArray(R.array.a_privilegios);

        // iTUs is used directly as the array index. A value outside the array throws, and
        // bindTitular catches it and reports it through mMensaje.
        return arrayPrivilegio[iTUs];
    }
}
