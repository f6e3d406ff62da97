package top.selvizo.data.modelo.ws;

import top.selvizo.data.modelo.sql.ObjUsuario;

/**
 * Respuesta de getWSUsuarioTemporal y getWSUsuarioLogin: estado, mensaje y el usuario.
 */
public class ObjWSUsuario extends ObjWSRespuesta {
    private ObjUsuario oUsuario;

    public ObjUsuario getoUsuario() {
        return oUsuario;
    }
}
